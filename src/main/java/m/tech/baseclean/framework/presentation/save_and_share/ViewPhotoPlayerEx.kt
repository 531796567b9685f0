/*
 * Creates the fragment's video player and loads a video into it. setUpSimpleExoPlayer builds the
 * player only when none exists, binds it to the preview view, and swaps the play/pause icon on
 * each playing-state change. It also registers a lifecycle observer that pauses on ON_PAUSE and
 * releases the player on ON_DESTROY. setDataVideo needs that player to be in place. It loads a
 * local file, loops it, and starts it through play(), which also starts the time updates.
 */
package m.tech.baseclean.framework.presentation.save_and_share

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import m.tech.baseclean.R
import java.io.File

fun SaveAndShareFragment.setDataVideo(path: String) {
    // path is read as a file-system path and turned into a file URI.
    val mediaItem = MediaItem.fromUri(Uri.fromFile(File(path)))
    player?.setMediaItem(mediaItem)
    player?.prepare()
    player?.playWhenReady = true
    // REPEAT_MODE_ALL makes playback loop, so the end is rarely reached through normal playback.
    player?.repeatMode = Player.REPEAT_MODE_ALL
    play()
}

fun SaveAndShareFragment.setUpSimpleExoPlayer() {
    context?.run {
        if (player == null) {
            val trackSelector = DefaultTrackSelector(this)
            // setMaxVideoSizeSd caps the chosen video track at standard definition.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
            player = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build()
            player?.playWhenReady = true
            player?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // The icon change is posted to the button so it runs on that view's thread.
                    binding.groupViewPhoto.btnPlayPause.post {
                        if (isPlaying) binding.groupViewPhoto.btnPlayPause.setImageResource(R.drawable.ic_pause)
                        else binding.groupViewPhoto.btnPlayPause.setImageResource(R.drawable.ic_play)
                    }
                }
            })
        }
        binding.groupViewPhoto.videoPreview.setPlayer(player)
    }

    // The observer is added on every call, even when the player already existed.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event === Lifecycle.Event.ON_PAUSE) {
                pause()
            }
            if (event === Lifecycle.Event.ON_DESTROY) {
                player?.release()
            }
        }
    })
}
