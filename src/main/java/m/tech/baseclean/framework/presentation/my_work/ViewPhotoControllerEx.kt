/*
 * Drives video playback and keeps the seek bar and time labels in step with it, using state held
 * on MyWorkFragment. play starts the player and a loop that posts position updates to the main
 * thread. updateCurrentTime writes those updates only while allowUpdateSeekBar is true. Dragging
 * the bar clears that flag, previews the time, then seeks on release and sets the flag again.
 */
package m.tech.baseclean.framework.presentation.my_work

import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m.tech.baseclean.util.TimeUtils
import kotlin.math.abs

fun MyWorkFragment.play() {
    player?.let {
        // If the position is within 100 ms of the end, playback restarts from 0 instead of staying
        // at the end.
        if (abs(it.duration - it.currentPosition) < 100L) {
            seekTo(0)
        }
        it.play()
    }
    startUpdateTime()
}

fun MyWorkFragment.startUpdateTime() {
    // The previous loop is cancelled so repeated play calls never stack refresh loops.
    jobUpdateTime?.cancel()
    // Refresh the playback time on the main thread about every 33 ms
    jobUpdateTime = CoroutineScope(Dispatchers.Default).launch {
        // Loops until cancelled by pause or the next startUpdateTime.
        while (true) {
            handle.post {
                player?.let {
                    updateTimeVideo(it.currentPosition, it.duration)
                }
            }
            delay(33)
        }
    }
}

fun MyWorkFragment.updateTimeVideo(time: Long, duration: Long) {
    updateCurrentTime(time, duration)
}

fun MyWorkFragment.updateCurrentTime(time: Long, duration: Long) {
    if (allowUpdateSeekBar) {
        // Maps the position in milliseconds onto the bar's range. For example, max 1000, time
        // 15000 and duration 60000 give progress 250.
        binding.groupViewPhoto.sbTime.progress =
            (binding.groupViewPhoto.sbTime.max * time / duration).toInt()
        binding.groupViewPhoto.tvCurrentTime.text =
            TimeUtils.formatMillisToTimeProgress(time)
        binding.groupViewPhoto.tvDuration.text = TimeUtils.formatMillisToTimeProgress(duration)
    }
}

fun MyWorkFragment.seekTo(time: Long) {
    player?.let {
        it.seekTo(time)
    }
}

fun MyWorkFragment.pause() {
    // Stops the player and the refresh loop. Any exception is swallowed, so pause never throws.
    try {
        player?.pause()
        jobUpdateTime?.cancel()
    } catch (e: Exception) {

    }
}

fun MyWorkFragment.autoPlayPause() {
    player?.let {
        // Only the play branch logs an event, and play also restarts the refresh loop.
        if (it.isPlaying) {
            pause()
        } else {
            logEvent("MW_ViewVideo_Play_Tap")
            play()
        }
    }
}

fun MyWorkFragment.initActionPlayPause() {
    binding.groupViewPhoto.btnPlayPause.setOnClickListener {
        autoPlayPause()
    }
}

fun MyWorkFragment.initActionVideoSeek() {
    binding.groupViewPhoto.sbTime.setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            player?.let { exoPlayer ->
                val currentDuration: Long? = seekBar?.let {
                    // Converts bar progress back to milliseconds. For example, progress 250 of max
                    // 1000 with duration 60000 gives 15000. While dragging, only the label changes
                    // and the player is not moved.
                    it.progress * exoPlayer.duration / seekBar.max
                }
                currentDuration?.let {
                    binding.groupViewPhoto.tvCurrentTime.text =
                        TimeUtils.formatMillisToTimeProgress(it)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            allowUpdateSeekBar = false

            logEvent("MW_ViewVideo_Timebar_Tap")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // The seek happens only on release, using the same progress-to-time mapping, and loop
            // updates resume afterwards.
            player?.let { exoPlayer ->
                val currentDuration: Long? = seekBar?.let {
                    it.progress * exoPlayer.duration / seekBar.max
                }
                currentDuration?.let {
                    seekTo(it)
                }
            }
            allowUpdateSeekBar = true
        }
    })
}
