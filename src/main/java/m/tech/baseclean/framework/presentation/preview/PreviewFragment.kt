/*
 * Displays one captured photo or video passed in as a navigation argument. init first copies the
 * MediaInfo into the path and isVideo fields, then branches: photos load into the image view
 * through Glide, videos set up the player and wire the play/pause button and seek bar, and each
 * branch logs an event and bumps a shared counter.
 */
package m.tech.baseclean.framework.presentation.preview

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentPreviewBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PrefUtil

@AndroidEntryPoint
class PreviewFragment(val prefUtil: PrefUtil) :
    BaseFragment<FragmentPreviewBinding>(FragmentPreviewBinding::inflate) {
    val args: PreviewFragmentArgs by navArgs()
    var isVideo = false
    var jobUpdateTime: Job? = null
    var player: SimpleExoPlayer? = null
    /**
     * False while the user drags the seek bar, so the polling refresh leaves the thumb and time
     * labels alone until the finger is lifted.
     */
    var allowUpdateSeekBar = true
    /**
     * Main-looper handler through which the background progress loop posts its view updates.
     */
    var handle = Handler(Looper.getMainLooper())
    var pathFile: String = ""
    var mediaInfo: MediaInfo = MediaInfo(false, "", 1080, 1920)

    companion object {
        const val TAG = "AppDebug"
    }

    override fun screenName(): String {
        return "open_screen_7"
    }

    override fun subscribeObserver(view: View) = Unit

    override fun init(view: View) {
        // Must run first: isVideo stays false and pathFile empty until the arguments are read.
        initData()
        initView()
        initAction()
        Constance.isRecordVideoOrPhoto = true
        if (isVideo) {
            logEvent(
                "Preview_Video_Show"
            )
            initVideo()
            Constance.videoCount += 1

        } else {
            logEvent("Preview_Photo_Show")
            initImage()
            Constance.photoCount += 1

        }
    }

    private fun initData() {
        mediaInfo = args.mediaInfo
        isVideo = mediaInfo.isVideo
        pathFile = mediaInfo.path
    }

    private fun initImage() {
        context?.let { Glide.with(it).load(pathFile).into(binding.imagePreview) }
    }

    private fun initVideo() {
        setUpSimpleExoPlayer()
        setDataVideo(pathFile)
        initActionPlayPause()
        initActionVideoSeek()
    }

}
