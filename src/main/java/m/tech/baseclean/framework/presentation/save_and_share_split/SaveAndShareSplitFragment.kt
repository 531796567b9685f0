/*
 * Runs the save-and-share screen that `init` sets up in a fixed order: data, click handlers, photo
 * actions, then video set-up, followed by two tracking events, a purchase dialog and an endless
 * pulse on `btnSave`. The dialog is skipped once `prefUtil.isIap` is true. The mutable fields
 * below hold state for those set-up steps, including the player, the update job and the seek-bar
 * flag. `onResume` restores `Tracking.nameNow`, and `onDestroyView` stops the pulse before the
 * view goes away.
 */
package m.tech.baseclean.framework.presentation.save_and_share_split

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.navArgs
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.exoplayer2.ExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentSaveAndShareSplitBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.Tracking
import m.tech.baseclean.util.showDialogIap

@AndroidEntryPoint
class SaveAndShareSplitFragment(val prefUtil: PrefUtil) :
    BaseFragment<FragmentSaveAndShareSplitBinding>(FragmentSaveAndShareSplitBinding::inflate) {
    /**
     * The order matters: `initVideo` branches on `isVideo`, which stays false unless an earlier
     * step changes it.
     */
    override fun init(view: View) {
        initData()
        initOnClick()
        initViewPhotoAction()
        initVideo()
        logEvent("Split_SaveShare_Show")
        logEvent("Split_SaveShare_View")
        showIap()
        startAnim()
    }

    var animSave: YoYo.YoYoString? = null

    private fun startAnim() {
        // Posting waits until btnSave has been laid out, so the pulse runs on a measured view; it
        // repeats without end while the view lives, and onDestroyView stops it.
        binding.btnSave.post {
            animSave = YoYo.with(Techniques.Pulse).repeat(YoYo.INFINITE).duration(300).playOn(binding.btnSave)
        }
    }

    /**
     * The animation is stopped before `super`, so the infinite pulse no longer drives the button
     * of a view being destroyed.
     */
    override fun onDestroyView() {
        animSave?.stop()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Resetting the name here keeps `Tracking.nameNow` correct when the user comes back from
        // another screen or from the dialog.
        Tracking.nameNow = screenName()
    }

    private fun showIap() {
        // A purchased user never sees the dialog; otherwise the screen name and `iapName` are set
        // first, so the dialog is attributed to this screen.
        if (prefUtil.isIap) return
        Tracking.nameNow = screenName()
        Constance.iapName = "IAP_AfterRewards"
        // The dialog opens only while both activity and context are non-null, with empty callbacks
        // for every outcome.
        activity?.let { activity ->
            context?.let { context ->
                showDialogIap(
                    context, activity, lifecycle, {}, {}
                ) {}
            }
        }
    }

    private fun initVideo() {
        // Player set-up and play/pause controls apply only to video; `loadNativeSaveAndShare` runs
        // for both photos and videos.
        if (isVideo) {
            setUpSimpleExoPlayer()
            initActionPlayPause()
        }
        loadNativeSaveAndShare()
    }

    override fun subscribeObserver(view: View) {

    }

    override fun screenName(): String {
        return "open_screen_8"
    }

    val args: SaveAndShareSplitFragmentArgs by navArgs()
    var isSaveAndShare = false
    var pathFile = ""
    var mediaInfo = MediaInfo(false, "", 1, 1)
    var isVideo = false
    var player: ExoPlayer? = null
    var jobUpdateTime: Job? = null
    var allowUpdateSeekBar = true
    /**
     * The main looper makes anything posted through this handler run on the UI thread.
     */
    var handle = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "AppDebug"
    }
}
