/*
 * Extension functions on SaveAndShareSplitFragment that drive video playback: play and pause, a
 * polling loop that mirrors the player position onto the seek bar and time labels, and user
 * dragging of the seek bar. startUpdateTime starts a coroutine that posts a refresh to handle
 * every 33 ms, and pause cancels it. The allowUpdateSeekBar flag is shared between them. It is
 * cleared while the user drags so the poll does not overwrite the thumb, and it is set again on
 * release after the seek.
 */
package m.tech.baseclean.framework.presentation.save_and_share_split

import android.widget.SeekBar
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m.tech.baseclean.util.TimeUtils

fun SaveAndShareSplitFragment.play() {
    // Restarts from zero when the position is within 100 ms of the end on either side. For
    // example, with a duration of 10000 and a position of 9950 the gap is 50, so playback seeks to
    // 0.
    if (player?.let { it.duration - it.currentPosition }?.let { abs(it) < 100 } == true) {
        seekTo(0)
    }
    player?.play()
    startUpdateTime()
}

fun SaveAndShareSplitFragment.startUpdateTime() {
    // Cancels any earlier loop so that repeated play calls never leave several loops running.
    jobUpdateTime?.cancel()
    // Refreshes the time bar on the handler's thread every 33 ms until cancelled.
    jobUpdateTime = CoroutineScope(Dispatchers.Default).launch {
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

fun SaveAndShareSplitFragment.updateTimeVideo(time: Long, duration: Long) {
    updateCurrentTime(time, duration)
}

fun SaveAndShareSplitFragment.updateCurrentTime(time: Long, duration: Long) {
    if (allowUpdateSeekBar) {
        // Scales the time in Long arithmetic before converting to Int. For example, a max of 1000,
        // a time of 2500 and a duration of 10000 give a progress of 250.
        binding.groupViewPhoto.sbTime.progress =
            (binding.groupViewPhoto.sbTime.max * time / duration).toInt()
        binding.groupViewPhoto.tvCurrentTime.text = TimeUtils.formatMillisToTimeProgress(time)
        binding.groupViewPhoto.tvDuration.text = TimeUtils.formatMillisToTimeProgress(duration)
    }
}

fun SaveAndShareSplitFragment.seekTo(time: Long) {
    player?.seekTo(time)
}

fun SaveAndShareSplitFragment.pause() {
    try {
        player?.pause()
        // Stops the refresh loop so the bar stays frozen while paused.
        jobUpdateTime?.cancel()
    } catch (e: Exception) {
    }
}

fun SaveAndShareSplitFragment.autoPlayPause() {
    player?.let {
        if (it.isPlaying) {
            pause()
        } else {
            logEvent("MW_ViewVideo_Play_Tap")
            play()
        }
    }
}

fun SaveAndShareSplitFragment.initActionPlayPause() {
    binding.groupViewPhoto.btnPlayPause.setOnClickListener {
        autoPlayPause()
    }
}

fun SaveAndShareSplitFragment.initActionVideoSeek() {
    binding.groupViewPhoto.sbTime.setOnSeekBarChangeListener(object :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Maps progress back to milliseconds, so a progress of 250 out of 1000 with a 10000 ms
            // duration gives 2500. This fires on every change, polled or dragged, but only updates
            // the label. The real seek waits for release.
            player?.let {
                seekBar?.let { sb ->
                    val time = sb.progress * it.duration / sb.max
                    binding.groupViewPhoto.tvCurrentTime.text = TimeUtils.formatMillisToTimeProgress(time)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Blocks updateCurrentTime so the polling loop does not fight the user's thumb.
            allowUpdateSeekBar = false
            logEvent("MW_ViewVideo_Timebar_Tap")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Seeks once on release, using the same progress-to-time scaling as the label.
            player?.let {
                seekBar?.let { sb ->
                    seekTo(sb.progress * it.duration / sb.max)
                }
            }
            allowUpdateSeekBar = true
        }

    })
}
