/*
 * Plays videos in MyWorkFragment's viewer through one ExoPlayer held in the fragment's player
 * field. setUpSimpleExoPlayer builds that player once, limits tracks to SD size, keeps the
 * play/pause icon matched to playback and binds the player to videoPreview. setDataVideo then
 * loads a path and loops it, and its player calls only take effect once setup has created the
 * player, since each one is null-safe. A lifecycle observer pauses on ON_PAUSE and releases on
 * ON_DESTROY.
 */
package m.tech.baseclean.framework.presentation.my_work

import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import m.tech.baseclean.R

fun MyWorkFragment.setDataVideo(path: String) {
    val uri = path.toUri()
    player?.setMediaItem(MediaItem.fromUri(uri))
    player?.prepare()
    player?.playWhenReady = true
    player?.repeatMode = Player.REPEAT_MODE_ALL
    play()
}

fun MyWorkFragment.setUpSimpleExoPlayer() {
    context?.run {
        if (player == null) {
            player = SimpleExoPlayer.Builder(this).setTrackSelector(DefaultTrackSelector(this)
                .also { it.setParameters(it.buildUponParameters().setMaxVideoSizeSd()) }).build()
            player?.playWhenReady = true
            player?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Posting to the button queues the icon change on that view's UI thread.
                    binding.groupViewPhoto.btnPlayPause.post {
                        if (isPlaying) binding.groupViewPhoto.btnPlayPause.setImageResource(R.drawable.ic_pause)
                        else binding.groupViewPhoto.btnPlayPause.setImageResource(R.drawable.ic_play)
                    }
                }
            })
        }
        binding.groupViewPhoto.videoPreview.player = player
    } ?: runCatching { }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE) pause()
            if (event == Lifecycle.Event.ON_DESTROY) player?.release() // to release resource
        }
    })
}
