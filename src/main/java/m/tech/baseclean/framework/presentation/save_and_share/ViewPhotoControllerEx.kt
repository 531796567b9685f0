/*
 * Drives video playback in the save-and-share screen's view-photo group: play and pause toggling,
 * a polling loop that copies the player position onto the seek bar and time labels, and seeking by
 * the user. startUpdateTime runs a coroutine on the Default dispatcher that posts a read of the
 * player to handle every 33 ms, and pause cancels that job. allowUpdateSeekBar is shared state:
 * the seek listener clears it while the user drags, so the loop stops moving the thumb, and sets
 * it again after seeking.
 */
package m.tech.baseclean.framework.presentation.save_and_share

import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m.tech.baseclean.util.TimeUtils
import kotlin.math.abs

fun SaveAndShareFragment.play() {
    player?.apply {
        // Restart from the beginning when playback has reached the end
        if (abs(duration - currentPosition) < 100) this@play.seekTo(0)
        play()
    }
    // The polling loop starts with every play call, including a restart from zero.
    startUpdateTime()
}

fun SaveAndShareFragment.startUpdateTime() {
    // Cancel any running loop first so that repeated play calls never run two loops side by side.
    jobUpdateTime?.cancel()
    jobUpdateTime = CoroutineScope(Dispatchers.Default).launch {
        while (true) {
            // The player and views are read inside handle.post rather than on the Default
            // dispatcher's thread.
            handle.post {
                player?.run {
                    this@startUpdateTime.updateTimeVideo(currentPosition, duration)
                }
            }
            delay(33)
        }
    }
}

fun SaveAndShareFragment.updateTimeVideo(time: Long, duration: Long) {
    updateCurrentTime(time, duration)
}

fun SaveAndShareFragment.updateCurrentTime(time: Long, duration: Long) {
    if (allowUpdateSeekBar) {
        // Scales the position to the bar's range, e.g. max 1000, time 15000, duration 60000 gives
        // progress 250.
        binding.groupViewPhoto.sbTime.progress = (binding.groupViewPhoto.sbTime.max * time / duration).toInt()
        binding.groupViewPhoto.tvCurrentTime.text = TimeUtils.formatMillisToTimeProgress(time)
        binding.groupViewPhoto.tvDuration.text = TimeUtils.formatMillisToTimeProgress(duration)
    }
}

fun SaveAndShareFragment.seekTo(time: Long) {
    player?.seekTo(time)
}

fun SaveAndShareFragment.pause() {
    try {
        player?.pause()
        jobUpdateTime?.cancel()
    } catch (e: Exception) {
    }
}

fun SaveAndShareFragment.autoPlayPause() {
    player?.run {
        // isPlaying decides the action, so the same tap handler both pauses and resumes.
        if (isPlaying) this@autoPlayPause.pause() else {
            logEvent("MW_ViewVideo_Play_Tap")
            this@autoPlayPause.play()
        }
    }
}

fun SaveAndShareFragment.initActionPlayPause() {
    binding.groupViewPhoto.btnPlayPause.setOnClickListener {
        autoPlayPause()
    }
}

fun SaveAndShareFragment.initActionVideoSeek() {
    binding.groupViewPhoto.sbTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            player?.let { exoPlayer ->
                seekBar?.let {
                    // Maps progress back to milliseconds for the label only, e.g. 250 of 1000 over
                    // 60000 ms gives 15000; the real seek waits for release.
                    val time = it.progress * exoPlayer.duration / it.max
                    binding.groupViewPhoto.tvCurrentTime.text = TimeUtils.formatMillisToTimeProgress(time)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Stop the periodic updates from moving the thumb while the user drags it
            allowUpdateSeekBar = false
            logEvent("MW_ViewVideo_Timebar_Tap")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            player?.let { exoPlayer ->
                seekBar?.let {
                    // A single seek happens when the drag ends, not on each progress change.
                    seekTo(it.progress * exoPlayer.duration / it.max)
                }
            }
            allowUpdateSeekBar = true
        }
    })
}
