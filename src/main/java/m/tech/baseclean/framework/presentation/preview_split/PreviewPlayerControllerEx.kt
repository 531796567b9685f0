/*
 * Controls playback and the time display of the preview video in PreviewSplitFragment. play and
 * pause start and stop the player together with a coroutine that every 33 ms posts the current
 * position to the main thread. There, updateCurrentTime draws that position on sbTime and the
 * labels. Dragging the bar clears allowUpdateSeekBar so the loop stops moving the thumb, and
 * releasing it seeks the player and sets the flag again.
 */
package m.tech.baseclean.framework.presentation.preview_split

import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m.tech.baseclean.util.TimeUtils
import kotlin.math.abs

fun PreviewSplitFragment.play() {
    // Within 50 ms of the end, playback restarts from zero: duration 10000 and position 9960
    // differ by 40, so the player rewinds first.
    if (player != null && abs(
            player!!.duration - player!!.currentPosition
        ) < 50
    ) {
        seekTo(0)
    }
    player?.play()
    startUpdateTime()
}

fun PreviewSplitFragment.startUpdateTime() {
    // Cancelling the previous job keeps a single update loop running when play is called more than
    // once.
    jobUpdateTime?.cancel()
    jobUpdateTime = CoroutineScope(Dispatchers.Default).launch {
        while (true) {
            // The loop runs on a background dispatcher, so the player is read and the views are
            // touched only inside the main-thread post.
            handle.post {
                player?.apply {
                    updateTimeVideo(this.currentPosition, this.duration)
                }
            }
            delay(33)
        }
    }
}

fun PreviewSplitFragment.updateTimeVideo(time: Long, duration: Long) {
     updateCurrentTime(time,duration)
}

fun PreviewSplitFragment.updateCurrentTime(time: Long, duration: Long) {
    if (allowUpdateSeekBar) {
        // The position maps linearly onto the bar, computed in Long before narrowing: time 5000,
        // max 100 and duration 20000 give progress 25.
        binding.sbTime.progress = (time * binding.sbTime.max / duration).toInt()
        binding.tvCurrentTime.text = TimeUtils.formatMillisToTimeProgress(time)
        binding.tvDuration.text = TimeUtils.formatMillisToTimeProgress(duration)
    }
}


fun PreviewSplitFragment.seekTo(time: Long) {
    player?.seekTo(time)
}

fun PreviewSplitFragment.pause() {
    try {
        player?.pause()
        // Pausing also stops the update loop, so the bar stays where it was.
        jobUpdateTime?.cancel()
    } catch (e: Exception) {
    }
}

fun PreviewSplitFragment.autoPlayPause() {
    player?.let {
        if (it.isPlaying) {
            pause()
        } else {
            play()
        }
    }
}

fun PreviewSplitFragment.initActionPlayPause() {
    binding.btnPlayPause.setOnClickListener {
        autoPlayPause()
    }
}

fun PreviewSplitFragment.initActionVideoSeek() {
    binding.sbTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            player?.let {
                if (seekBar != null) {
                    // The inverse mapping changes only the label while dragging: progress 25 of
                    // 100 on a 20000 ms video shows 5000. The player moves only when the touch
                    // ends.
                    val time: Long = seekBar.progress * it.duration / seekBar.max
                    binding.tvCurrentTime.text = TimeUtils.formatMillisToTimeProgress(time)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            logEvent("Preview_Split_Video_Bar_Tap")
            allowUpdateSeekBar = false
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            player?.let {
                if (seekBar != null) {
                    val time: Long = seekBar.progress * it.duration / seekBar.max
                    seekTo(time)
                }
            }
            allowUpdateSeekBar = true
        }
    })
}
