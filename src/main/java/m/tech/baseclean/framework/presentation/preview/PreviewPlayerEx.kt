/*
 * Extension functions on PreviewFragment create, configure and drive the ExoPlayer kept in the
 * fragment's player property. setUpSimpleExoPlayer builds the player at most once, limits track
 * selection to SD video, keeps the play/pause button icon in step with playback and attaches the
 * player to the video view. It also hooks the fragment lifecycle so playback pauses on ON_PAUSE
 * and the player is released on ON_DESTROY. setDataVideo has to run after setup, because every
 * player call in it is null-safe and does nothing while player is still null.
 */
package m.tech.baseclean.framework.presentation.preview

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

/**
 * Loads a local file path as the only media item and loops it; the final play() is the fragment's
 * own call, not the player's.
 */
fun PreviewFragment.setDataVideo(path: String) {
    player?.apply {
        setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
    }
    player?.prepare()
    player?.playWhenReady = true
    player?.repeatMode = Player.REPEAT_MODE_ALL
    play()
}

fun PreviewFragment.setUpSimpleExoPlayer() {
    context?.let { context ->
        if (player == null) {
            val trackSelector = DefaultTrackSelector(context)
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoSizeSd()
            )
            player = SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .build()
            player?.playWhenReady = true
            player?.addListener(object : Player.Listener {

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Posting to the button queues the icon change on its UI thread instead of
                    // running it directly in the listener callback.
                    binding.btnPlayPause.post {
                        if (isPlaying) {
                            binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                        } else {
                            binding.btnPlayPause.setImageResource(R.drawable.ic_play)
                        }
                    }
                }
            })
        }
        binding.videoPreview.player = player
    }
    // This observer is added on every call, outside the null check on player.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) pause()
            if (event == Lifecycle.Event.ON_DESTROY) player?.release()
        }
    })
}
