/*
 * Shows a just-captured photo or video that arrives through navigation arguments. init copies the
 * arguments into fields, then either loads the image with Glide or sets up the player and its
 * controls. Each branch logs its own event and adds one to a shared photo or video counter. The
 * player, update job, handler and seek flag are public fields so that the playback extension
 * functions in this package can share them.
 */
package m.tech.baseclean.framework.presentation.preview_split

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentPreviewSplitBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PrefUtil

@AndroidEntryPoint
class PreviewSplitFragment(val prefUtil: PrefUtil) : BaseFragment<FragmentPreviewSplitBinding>(
    FragmentPreviewSplitBinding::inflate
) {

    companion object {
        const val TAG = "AppDebug"
    }

    var isVideo = false
    var player: SimpleExoPlayer? = null
    var jobUpdateTime: Job? = null
    val args: PreviewSplitFragmentArgs by navArgs()
    /**
     * Cleared while the user drags sbTime so the periodic update does not move the thumb under the
     * finger.
     */
    var allowUpdateSeekBar = true
    /**
     * Main-looper handler that the background update loop uses to reach the views.
     */
    var handle = Handler(Looper.getMainLooper())
    var pathFile = ""
    /**
     * The default values are replaced by the navigation argument in initData.
     */
    var mediaInfo: MediaInfo = MediaInfo(false, "", 1080, 1920)

    override fun init(view: View) {
        initData()
        initView()
        initAction()
        Constance.isRecordVideoOrPhoto = true
        // isVideo holds the argument's value only after initData, which is why that call runs
        // first.
        if (isVideo){
            logEvent("Preview_Split_Video_Show")
            initVideo()
            Constance.videoCount += 1
        }else{
            logEvent("Preview_Split_Photo_Show")
            initImage()
            Constance.photoCount += 1
        }
    }

    private fun initData() {
        mediaInfo = args.mediaInfo
        isVideo = args.mediaInfo.isVideo
        pathFile = args.mediaInfo.path
    }


    private fun initImage() {
        context?.let {
            Glide.with(it)
                .load(pathFile)
                .into(binding.imagePreview)
        }
    }

    private fun initVideo() {
        // The player has to exist before setDataVideo, because the media item is set only on an
        // existing player.
        setUpSimpleExoPlayer()
        setDataVideo(pathFile)
        initActionPlayPause()
        initActionVideoSeek()
    }


    override fun subscribeObserver(view: View) {

    }

    override fun screenName(): String {
        return "open_screen_7"
    }


}
