/*
 * Hosts the user's saved photos and videos in two separate lists, each with its own adapter, plus
 * a player and a time-refresh job that the playback extensions in ViewPhotoControllerEx.kt drive.
 * init runs the screen's setup steps in a fixed order. onActivityResult removes the selected files
 * from whichever list the isShowVideo flag currently picks, showing a progress counter while it
 * works. A purchase dialog can appear at most once for each time the shared Constance.isShowIap
 * flag is raised.
 */
package m.tech.baseclean.framework.presentation.my_work

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.Media
import m.tech.baseclean.databinding.FragmentMyWorkBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.Tracking
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.show
import m.tech.baseclean.util.showDialogIap

@AndroidEntryPoint
class MyWorkFragment(val prefUtil: PrefUtil) :
    BaseFragment<FragmentMyWorkBinding>(FragmentMyWorkBinding::inflate) {
    interface Callback {
        fun onBacktoHome()
        fun showNavBar(isShow: Boolean)
    }

    companion object {
        const val TAG = "AppDebug"
    }

    var adapterMediaPhoto: MediaAdapter? = null
    var adapterMediaVideo: MediaAdapter? = null
    var callback: Callback? = null
    var currentMediaClicked: Int = 0
    var isSelectMedia: Boolean = false
    /**
     * Holds the playback time-refresh loop. startUpdateTime cancels and replaces it, so at most
     * one loop runs, and pause cancels it.
     */
    var jobUpdateTime: Job? = null
    var player: SimpleExoPlayer? = null
    /**
     * Chooses which list, video or photo, onActivityResult removes the selected files from.
     */
    var isShowVideo = true
    val listPhoto = mutableListOf<Media>()
    val listVideo = mutableListOf<Media>()
    /**
     * The files waiting for removal in onActivityResult, which empties this list when it reaches
     * the last file.
     */
    val listFileSelected = mutableListOf<Media>()
    /**
     * Set to false while the user drags the seek bar, so the refresh loop does not move the thumb
     * under their finger.
     */
    var allowUpdateSeekBar = true
    /**
     * The refresh loop runs on a background dispatcher and posts through this main-looper handler,
     * so views are only touched on the main thread.
     */
    var handle = Handler(Looper.getMainLooper())
    override fun screenName(): String {
        return "open_screen_9"
    }

    override fun init(view: View) {
        loadBanner()
        initOnClick()
        initRcvPhoto()
        initRcvVideo()
        updateType()
        initData()
        setUpSimpleExoPlayer()
        initViewPhotoAction()
        logEvent("Mywork_Photo_Show")
        showIap()
    }

    override fun subscribeObserver(view: View) {
    }

    override fun onResume() {
        super.onResume()
        Tracking.nameNow = "open_screen_9"
    }

    /**
     * The dialog opens only when the user has not purchased and the shared flag is set. The flag
     * is cleared before the dialog opens, so later calls skip it until it is raised again. All
     * three callbacks do nothing.
     */
    private fun showIap() {
        if (!prefUtil.isIap && Constance.isShowIap) {
            Constance.iapName = "MyWork_Resume"
            Constance.isShowIap = false
            activity?.let { act ->
                context?.let { ctx ->
                    showDialogIap(
                        ctx, act, lifecycle,
                        {

                        },
                        {

                        },
                        {

                        }
                    )
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "onActivityResult: $requestCode : $resultCode")
        // Only request code 100 returning RESULT_OK triggers the removal. Any other result leaves
        // the lists unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binding.apply {
                loadingDelete.show()
                // The selection is copied first so that clearing listFileSelected on the last item
                // does not change the list being iterated.
                val listData = ArrayList(listFileSelected)
                val totalFile = listFileSelected.size

                var index = 0
                listData.forEach { fileData ->
                    if (index >= totalFile - 1) {
                        loadingDelete.gone()
                        listFileSelected.clear()
                    } else {
                        ++index
                        tvDeleting.text = getString(R.string.deleted) + " $index" + "/$totalFile " +
                                getString(R.string.files)
                    }
                    updateSizeSelected()
                    // Each file is matched by equality in the current tab's list. A file that is
                    // not found is skipped, and a file that is found is removed with a single-item
                    // notify so the adapter stays in step with the list.
                    if (isShowVideo) {
                        val indexData = listVideo.indexOf(fileData)
                        if (indexData != -1) {
                            listVideo.removeAt(indexData)
                            adapterMediaVideo?.notifyItemRemoved(indexData)
                        }
                    } else {
                        val indexData = listPhoto.indexOf(fileData)
                        if (indexData != -1) {
                            listPhoto.removeAt(indexData)
                            adapterMediaPhoto?.notifyItemRemoved(indexData)
                        }
                    }
                }
            }
        }
    }
}
