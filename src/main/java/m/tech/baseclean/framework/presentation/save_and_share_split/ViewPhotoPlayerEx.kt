/*
 * Builds the fragment's player once, keeps the play/pause icon in step with its playing state, and
 * ties pausing and releasing to the fragment lifecycle. setDataVideo then loads a local file and
 * loops it. Every call goes through player?., so setDataVideo does nothing until
 * setUpSimpleExoPlayer has created the player.
 */
package m.tech.baseclean.framework.presentation.save_and_share_split

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import java.io.File
import m.tech.baseclean.R

fun SaveAndShareSplitFragment.setDataVideo(path: String) {
    // Converts the local path into a file Uri for the media item.
    player?.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
    player?.prepare()
    player?.playWhenReady = true
    // Loops the video endlessly, and play() also starts the time-bar refresh.
    player?.repeatMode = Player.REPEAT_MODE_ALL
    play()
}

fun SaveAndShareSplitFragment.setUpSimpleExoPlayer() {
    context?.let { context ->
        if (player == null) {
            val trackSelector = DefaultTrackSelector(context)
            // Limits track selection to standard-definition video sizes.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            player = SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build()
            player?.playWhenReady = true
            player?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Posts the icon swap onto the button's thread.
                    binding.groupViewPhoto.btnPlayPause.post {
                        if (isPlaying) {
                            binding.groupViewPhoto.btnPlayPause.setImageResource(R.drawable.ic_pause)
                        } else {
                            binding.groupViewPhoto.btnPlayPause.setImageResource(R.drawable.ic_play)
                        }
                    }
                }
            })
        }
        binding.groupViewPhoto.videoPreview.player = player
    }

    // Adds a new observer on each call. ON_PAUSE pauses and stops the refresh loop, and ON_DESTROY
    // releases the player.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                pause()
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                player?.release()
            }
        }

    })
}
