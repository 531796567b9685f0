/*
 * Creates the fragment's ExoPlayer and loads media into it. setUpSimpleExoPlayer builds the player
 * once with video capped at SD size, binds it to videoPreview, swaps the play/pause icon as
 * playback changes and ties pausing and releasing to the fragment lifecycle. setDataVideo then
 * loads a local file, sets it to loop and starts playback through play, which also starts the time
 * updates.
 */
package m.tech.baseclean.framework.presentation.preview_split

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

fun PreviewSplitFragment.setDataVideo(path: String) {
    // The media item is set only when a player exists, so setUpSimpleExoPlayer has to run before
    // this.
    player?.let {
        val uri = Uri.fromFile(File(path))
        player?.setMediaItem(MediaItem.fromUri(uri))
    }
    player?.prepare()
    player?.playWhenReady = true
    // REPEAT_MODE_ALL loops the single item instead of letting playback end.
    player?.repeatMode = Player.REPEAT_MODE_ALL
    play()
}

fun PreviewSplitFragment.setUpSimpleExoPlayer() {
    this.context?.let { ctx ->
        if (player == null) {
            val trackSelector = DefaultTrackSelector(ctx)
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoSizeSd()
            )
            player = SimpleExoPlayer.Builder(ctx)
                .setTrackSelector(trackSelector).build()
            player?.playWhenReady = true

            player?.addListener(object : Player.Listener{
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Posting to the button applies the icon change on the UI thread.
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
        // Set the player to the view.
        binding.videoPreview.player = player

    }
    // On pause the player and the update loop stop, and on destroy the player's resources are
    // freed.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) pause()
            if (event == Lifecycle.Event.ON_DESTROY) player?.release()
        }
    })
}
