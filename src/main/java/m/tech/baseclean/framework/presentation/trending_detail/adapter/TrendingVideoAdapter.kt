/*
 * Shows a banner of trending videos in which each page holder owns one ExoPlayer, built on its
 * first full bind and reused when the holder is bound to another item. A full bind (empty
 * payloads, reached through onBindView) loads the item's URL through a cache-backed source, fills
 * texts and click handlers, and reports load success or failure through checkLoadVideo. A bind
 * carrying an InfoVideoChanged payload only restarts or pauses playback, depending on whether the
 * page's real position equals positionSelected, so callers set positionSelected before notifying
 * with that payload. While playing, a coroutine polls the player and drives the seek bar and time
 * labels on the main thread, and each holder's lifecycle observer pauses or releases its player.
 */
package m.tech.baseclean.framework.presentation.trending_detail.adapter

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.youth.banner.adapter.BannerAdapter
import com.test.dialognew.rotateImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m.tech.baseclean.MyApplication
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.TrendingModel
import m.tech.baseclean.databinding.ItemTrendingVideoBinding
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.TimeUtils
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.setPreventDoubleClickItem
import m.tech.baseclean.util.show

/**
 * Every callback receives the TrendingModel the holder was fully bound to; checkLoadVideo gets
 * true each time the player reaches STATE_READY and false on a player error.
 */
class TrendingVideoAdapter(
    private val prefUtil: PrefUtil,
    private val lifecycle: Lifecycle,
    private val trendingList: List<TrendingModel>,
    val onClickTryAgain: (data: TrendingModel) -> Unit,
    val onClickTryIt: (data: TrendingModel) -> Unit,
    val pauseTap: (data: TrendingModel) -> Unit,
    val playTap: (data: TrendingModel) -> Unit,
    val timeBarTap: (data: TrendingModel) -> Unit,
    val checkLoadVideo: (data: TrendingModel, isSuccess: Boolean) -> Unit
) : BannerAdapter<TrendingModel, TrendingVideoAdapter.ImageHolder>(trendingList) {
    /**
     * Real list index of the page allowed to play; the initial -1 matches no page, so nothing
     * starts playing until it is set.
     */
    var positionSelected = -1
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_trending_video, parent, false)
        return ImageHolder(view)
    }

    /**
     * The false flag makes bindData rebuild the item instead of only toggling playback.
     */
    override fun onBindView(holder: ImageHolder?, data: TrendingModel?, pos: Int, size: Int) {
        Log.e("TAG", "onBindView: ")
        if (data != null && holder != null) {
            holder.bindData(pos, data, false)
        }
    }

    /**
     * Empty payloads take the library's normal binding path, which ends in onBindView; with
     * payloads, only InfoVideoChanged has an effect and any other payload is ignored.
     */
    override fun onBindViewHolder(holder: ImageHolder, position: Int, payloads: MutableList<Any>) {
        Log.e("TAG", "onBindViewHolder: ${payloads.isEmpty()}")
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads.any { it is InfoVideoChanged }) {
                // In a looping banner the adapter position is not the list index, so it is mapped
                // through getRealPosition before indexing trendingList.
                val realPosition = getRealPosition(position)
                holder.bindData(realPosition, trendingList[realPosition], true)
            }
        }
    }

    /**
     * Payload marker: notifying an item with an instance makes its holder seek and play, or pause,
     * without reloading the video.
     */
    class InfoVideoChanged

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemTrendingVideoBinding = ItemTrendingVideoBinding.bind(itemView)
        /**
         * Created on the first full bind and only when MyApplication.simpleCache is non-null;
         * otherwise it stays null and every player call below does nothing.
         */
        var player: ExoPlayer? = null
        /**
         * Main-thread handler the time-update loop posts to, because the player and the views are
         * read and changed on that thread.
         */
        var handle: Handler = Handler(Looper.getMainLooper())
        /**
         * False while the user drags the seek bar, so the polling loop does not move the thumb
         * under the finger.
         */
        var allowUpdateSeekBar = true
        var cacheDataSourceFactory: DataSource.Factory? = null
        var isError = false
        var tesst = 1
        lateinit var currentData: TrendingModel

        // On ON_PAUSE this holder pauses, and on ON_DESTROY it releases its player. It is one
        // observer per holder, so adding it again on a later bind changes nothing.
        private val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    pause()
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    player?.release()
                }

            }

        }

        fun bindData(pos: Int, data: TrendingModel, isPlayLoad: Boolean) {
            Log.e("TAG", "binData: ${1}")
            if (!isPlayLoad) {
                // A full bind starts this item afresh: the player listener reports for it, and an
                // earlier item's failure no longer holds the layout.
                currentData = data
                isError = false
                if (player == null) {
                    Log.e("TAG", "binData: vao day ne")
                    val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                        .setAllowCrossProtocolRedirects(true)

                    // Null when there is no shared cache, which also leaves the player null and
                    // skips media loading below; FLAG_IGNORE_CACHE_ON_ERROR sends reads to the
                    // network when the cache fails.
                    cacheDataSourceFactory =
                        MyApplication.simpleCache?.let { cache ->
                            CacheDataSource.Factory()
                                .setCache(cache)
                                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                        }
                    // Caps selected video tracks at standard definition.
                    val trackSelector = DefaultTrackSelector(itemView.context)
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setMaxVideoSizeSd()
                    )
                    player =
                        if (cacheDataSourceFactory != null) {
                            ExoPlayer.Builder(itemView.context)
                                .setTrackSelector(trackSelector)
                                .setMediaSourceFactory(
                                    DefaultMediaSourceFactory(
                                        cacheDataSourceFactory!!
                                    )
                                )
                                .build()
                        } else {
                            null
                        }
                    player?.addListener(object : Player.Listener {

                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // Once an error is reported, this flag blocks all later state changes,
                            // so the failure layout stays up. Try again or a full bind clears it.
                            if (isError) {
                                return
                            }
                            if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_BUFFERING) {
                                Log.e("TAG", "onPlaybackStateChanged: ${1}")
                                binding.pgLoadImage.rotateImage()
                                binding.pgLoadImage.show()
                                binding.tvLoading.show()
                                binding.bgAvatar.show()
                                binding.grLoadFail.gone()
                            } else if (playbackState == Player.STATE_READY) {
                                Log.e("TAG", "onPlaybackStateChanged: ${2}")
                                // Runs on every transition into READY, so it fires again after
                                // each seek or rebuffer finishes.
                                checkLoadVideo.invoke(currentData, true)
                                binding.pgLoadImage.clearAnimation()
                                binding.pgLoadImage.gone()
                                binding.tvLoading.gone()
                                binding.bgAvatar.gone()
                                binding.grLoadFail.gone()
                                binding.btnTryIt.show()
                            }
                        }

                        // Hides all item content and shows the failure group over the avatar
                        // background; setting isError then keeps onPlaybackStateChanged from
                        // replacing this layout.
                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            checkLoadVideo.invoke(currentData, false)
                            isError = true
                            Log.e("TAG", "onPlayerError nhiedddmmm: ${error.message}")
                            binding.pgLoadImage.clearAnimation()
                            binding.pgLoadImage.gone()
                            binding.tvLoading.gone()
                            binding.bgAvatar.show()
                            binding.grLoadFail.show()
                            binding.tvCurrentTime.gone()
                            binding.tvDuration.gone()
                            binding.sbTime.gone()
                            binding.tvDescription.gone()
                            binding.bgContent.gone()
                            binding.tvTitle.gone()
                            binding.btnTryIt.gone()

                        }

                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            binding.btnPlayPause.post {
                                if (isPlaying) {
                                    binding.tvCurrentTime.gone()
                                    binding.tvDuration.gone()
                                    binding.sbTime.gone()
                                    binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                                } else {
                                    // The controls appear only if playback is still stopped 400 ms
                                    // later, so a brief stop does not flash the seek bar and
                                    // times.
                                    binding.btnPlayPause.postDelayed({
                                        if (player?.isPlaying != true) {
                                            binding.sbTime.show()
                                            binding.tvDuration.show()
                                            binding.tvCurrentTime.show()
                                        }
                                    }, 400)
                                    binding.btnPlayPause.setImageResource(R.drawable.ic_play)
                                }
                            }
                        }
                    })
                }
                // Each full bind replaces the media source with this item's URL and prepares it,
                // which is how a reused holder switches to a new video.
                cacheDataSourceFactory?.let { cache ->
                    val mediaSource = ProgressiveMediaSource.Factory(cache)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(data.urlVideo)))
                    player?.setMediaSource(mediaSource)
                    player?.prepare()
                    // Example: with the tutorial flag false and positionSelected 3, the page bound
                    // with pos 3 starts playing, while pos 4 is prepared but stays paused.
                    player?.playWhenReady =
                        !(prefUtil.isShowTutorialFirst) && positionSelected == pos
                    // Loops the clip; the polling loop also seeks to 0 if the position reaches the
                    // duration while playing.
                    player?.repeatMode = Player.REPEAT_MODE_ALL
                    startUpdateTime()
                }
                lifecycle.addObserver(lifecycleObserver)
                Log.e("TAG", "binData: ${data.urlImage}")

                // Any exception from the conversion is swallowed, leaving ivScan's image as it
                // was.
                try {
                    if (data.numberLine.toInt() == 1) {
                        binding.ivScan.setImageResource(R.drawable.ic_try_it_trending)
                    } else {
                        binding.ivScan.setImageResource(R.drawable.ic_try_split_trending)
                    }
                } catch (ignore: Exception) {
                }
                binding.tvTitle.text = data.description
                binding.tvDescription.text = data.credits
                binding.tvTitle.show()
                binding.tvDescription.show()
                binding.bgContent.show()
                // A null player leaves the preview view with no player attached.
                binding.videoPreview.setPlayer(player)
                // Clears the error flag before the rebind: notifyItemChanged without a payload
                // causes a full bind, which sets a new media source and prepares it again.
                binding.btnTryAgain.setPreventDoubleClickItem {
                    isError = false
                    tesst = 2
                    onClickTryAgain.invoke(data)
                    notifyItemChanged(bindingAdapterPosition)
                }
                binding.btnTryIt.setPreventDoubleClickItem {
                    onClickTryIt.invoke(data)
                }
                // Taps on the whole item toggle playback and do nothing when the player is null;
                // pauseTap is reported before pausing and playTap after playing.
                itemView.setPreventDoubleClickItem {
                    player?.let {
                        if (it.isPlaying) {
                            pauseTap.invoke(data)
                            pause()
                        } else {
                            play()
                            playTap.invoke(data)
                        }
                    }

                }
                binding.sbTime.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {

                    // Updates the current-time label for every change, including those set by the
                    // polling loop, using the same mapping that onStopTrackingTouch seeks with.
                    // Example: duration 60000 ms, progress 250, max 1000 gives 15000 ms.
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                        player?.let {
                            seekBar?.apply {
                                val seekPosition =
                                    (it.duration * this.progress) / this.max
                                binding.tvCurrentTime.text =
                                    TimeUtils.formatMillisToTimeProgress(seekPosition)
                            }

                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        allowUpdateSeekBar = false
                    }

                    // Seeks to the dropped position first, then lets the polling loop move the bar
                    // again.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        player?.let {
                            seekBar?.apply {
                                player?.seekTo((it.duration * this.progress) / this.max)
                            }
                        }
                        timeBarTap.invoke(data)
                        allowUpdateSeekBar = true
                    }
                })
            } else {
                Log.e("TAG", "binData: vao day nua")
                // While the tutorial flag is set, a payload bind changes nothing.
                if (!(prefUtil.isShowTutorialFirst)) {

                    if (positionSelected == pos) {
                        // The selected page restarts from the beginning each time it becomes
                        // selected.
                        player?.seekTo(0)
                        play()
                    } else
                        pause()
                }
            }

        }

        var jobUpdateTime: Job? = null

        /**
         * The play/pause button is hidden one second later only if the player is still playing
         * then; the polling loop is restarted because pause cancels it.
         */
        fun play() {
            binding.btnPlayPause.postDelayed({
                try {
                    if (player?.isPlaying == true) {
                        binding.btnPlayPause.gone()
                    }
                } catch (_: Exception) {
                }
            }, 1000)
            player?.play()
            startUpdateTime()
        }

        /**
         * Shows the button, pauses and stops the polling loop; any exception is swallowed so the
         * call has no further effect.
         */
        fun pause() {
            try {
                binding.btnPlayPause.show()
                player?.pause()
                jobUpdateTime?.cancel()
            } catch (_: Exception) {

            }
        }

        /**
         * Skipped while the user drags. Example: max 1000, time 15000 ms, duration 60000 ms gives
         * progress 1000 * 15000 / 60000 = 250.
         */
        fun updateTimeVideo(time: Long, duration: Long) {
            if (allowUpdateSeekBar) {
                binding.sbTime.progress = (binding.sbTime.max * time / duration).toInt()
                binding.tvCurrentTime.text = TimeUtils.formatMillisToTimeProgress(time)
                binding.tvDuration.text = TimeUtils.formatMillisToTimeProgress(duration)
            }

        }

        /**
         * Cancelling the previous job first keeps one loop per holder. The loop runs on
         * Dispatchers.Default but does all player and view work in posts to the main handler,
         * about every 13 ms, until pause or the next call cancels it.
         */
        fun startUpdateTime() {
            jobUpdateTime?.cancel()
            jobUpdateTime = CoroutineScope(Dispatchers.Default).launch {
                while (true) {
                    handle.post {
                        player?.apply {
                            // When the position has reached the duration while playing, the player
                            // is sent back to 0 and the bar reset, before the normal update below
                            // reports the current position.
                            if (currentPosition >= duration && isPlaying) {
                                player?.seekTo(0)
                                updateTimeVideo(
                                    0,
                                    duration
                                )
                            }
                            updateTimeVideo(
                                currentPosition,
                                duration
                            )
                        }

                    }
                    delay(13)
                }
            }

        }
    }
}
