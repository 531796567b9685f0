/*
 * Runs the save-and-share screen. Once its view exists, it goes through a fixed sequence of setup
 * steps, logs two events and offers the in-app purchase dialog. It then starts an endless pulse on
 * the save button. The pulse handle is kept in animSave so that onDestroyView can stop it.
 * Tracking.nameNow is set to this screen's name on every resume and again just before the purchase
 * dialog is shown.
 */
package m.tech.baseclean.framework.presentation.save_and_share

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation

import androidx.navigation.fragment.navArgs

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.exoplayer2.ExoPlayer

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job

import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentSaveAndShareBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.Tracking
import m.tech.baseclean.util.showDialogIap

@AndroidEntryPoint
class SaveAndShareFragment(
    val prefUtil: PrefUtil
) : BaseFragment<FragmentSaveAndShareBinding>(
    FragmentSaveAndShareBinding::inflate
) {
    val args: SaveAndShareFragmentArgs by navArgs()
    var player: ExoPlayer? = null
    var pathFile: String = ""
    var isVideo = false
    var isSaveAndShare = false
    var mediaInfo: MediaInfo = MediaInfo(false, "", 1, 1) //it not null
    var jobUpdateTime: Job? = null
    var allowUpdateSeekBar = true
    var handle = Handler(Looper.getMainLooper())
    var animSave: YoYo.YoYoString? = null

    companion object {
        const val TAG = "AppDebug"
    }

    override fun subscribeObserver(view: View) {
    }

    /**
     * The order matters. initVideo reads isVideo, which starts as false, so the player is only set
     * up if an earlier step in this sequence has set it to true.
     */
    override fun init(view: View) {
        initData()
        initOnClick()
        initViewPhotoAction()
        initVideo()
        logEvent("Share_Show")
        logEvent("Share_View")
        showIap()
        startAnim()
    }

    private fun startAnim() {
        // post defers the pulse until btnSave is attached and laid out. With INFINITE repeat it
        // keeps running for as long as the view lives; onDestroyView stops it.
        binding.btnSave.post {
            animSave = YoYo.with(Techniques.Pulse)
                .repeat(Animation.INFINITE)
                .duration(300)
                .playOn(binding.btnSave)
        }
    }

    override fun onDestroyView() {
        // The pulse is stopped before the view is torn down, so it does not keep repeating on a
        // detached button. animSave stays null if the posted block never ran, so the safe call
        // then does nothing.
        animSave?.stop()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and not only in init, so the shared tracking name points back
        // at this screen each time it becomes visible again.
        Tracking.nameNow = screenName()
    }

    private fun showIap() {
        // The dialog is only offered when isIap is false. All three callbacks are empty, so
        // closing the dialog triggers nothing here.
        if (prefUtil.isIap.not()) {
            Tracking.nameNow = screenName()
            Constance.iapName = "IAP_AfterRewards"
            // The dialog needs both the activity and a context. If the fragment is detached,
            // either one is null and nothing is shown.
            activity?.let { a ->
                context?.let { c ->
                    showDialogIap(c, a, lifecycle, {

                    }, {

                    }, {

                    })
                }
            }
        }
    }

    override fun screenName(): String {
        return "open_screen_8"

    }

    private fun initVideo() {
        if (isVideo) {
            setUpSimpleExoPlayer()
            initActionPlayPause()
        }
        // This call runs for both photos and videos, outside the isVideo check.
        loadNativeSaveAndShare()
    }


}
