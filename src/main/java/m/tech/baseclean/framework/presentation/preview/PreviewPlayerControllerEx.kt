/*
 * Controls video playback for the preview screen through extension functions sharing the
 * fragment's player, jobUpdateTime, handle and allowUpdateSeekBar fields. Playing starts a
 * coroutine that polls the player's position and posts updates to the main thread; pausing cancels
 * it. The seek bar listener suspends those updates during a drag, previews the dragged time, and
 * seeks only on release.
 */
package m.tech.baseclean.framework.presentation.preview

import android.widget.SeekBar
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m.tech.baseclean.util.TimeUtils

fun PreviewFragment.play() {
    player?.run {
        // Restart from the beginning when playback has reached the end
        if (abs(duration - currentPosition) < 50) {
            seekTo(0)
        }
        play()
    }
    startUpdateTime()
}

fun PreviewFragment.startUpdateTime() {
    // Cancels any earlier poller so repeated play calls do not run several loops at once.
    jobUpdateTime?.cancel()
    // Refresh the progress views on the main thread roughly 30 times a second
    jobUpdateTime = CoroutineScope(Dispatchers.Default).launch {
        while (true) {
            handle.post {
                player?.let { updateTimeVideo(it.currentPosition, it.duration) }
            }
            delay(33)
        }
    }

}

fun PreviewFragment.updateTimeVideo(time: Long, duration: Long) {
    updateCurrentTime(time, duration)
}

fun PreviewFragment.updateCurrentTime(time: Long, duration: Long) {
    if (allowUpdateSeekBar) {
        // Multiplying before dividing keeps precision: max 1000, time 15000 ms and duration 60000
        // ms give 1000*15000/60000 = 250.
        binding.sbTime.progress = (binding.sbTime.max * time / duration).toInt()
        binding.tvCurrentTime.text = TimeUtils.formatMillisToTimeProgress(time)
        binding.tvDuration.text = TimeUtils.formatMillisToTimeProgress(duration)
    }
}

fun PreviewFragment.seekTo(time: Long) {
    player?.seekTo(time)
}

fun PreviewFragment.pause() {
    try {
        player?.pause()
        jobUpdateTime?.cancel()
    } catch (e: Exception) {
    }
}

fun PreviewFragment.autoPlayPause() {
    player?.let {
        if (it.isPlaying) {
            pause()
        } else {
            play()
        }
    }
}

fun PreviewFragment.initActionPlayPause() {
    binding.btnPlayPause.setOnClickListener {
        autoPlayPause()
    }
}

fun PreviewFragment.initActionVideoSeek() {
    binding.sbTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            player?.let { player ->
                seekBar?.let {
                    // Converts the thumb position back to milliseconds: progress 250 of max 1000
                    // on a 60000 ms video shows 15000 ms.
                    binding.tvCurrentTime.text =
                        TimeUtils.formatMillisToTimeProgress(it.progress * player.duration / it.max)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            logEvent("Preview_Video_Bar_Tap")
            allowUpdateSeekBar = false
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            player?.let { player ->
                seekBar?.let {
                    // The player seeks only on release, not on every drag step.
                    seekTo((it.progress * player.duration / it.max))
                }
            }
            allowUpdateSeekBar = true
        }
    })
}
