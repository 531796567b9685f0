/*
 * Extension functions on PreviewSplitFragment that set up the split preview screen, handle leaving
 * it, and export the result before opening the save-and-share screen. initView shows the reward
 * row and video controls according to the purchase flag and isVideo, and initAction wires system
 * back, the back button and Done. Every successful export path runs exportFile, then a "done"
 * toast, then navShareFragment, in that order, so the next screen receives the updated mediaInfo.
 * Leaving asks for confirmation first, and deletes the file at pathFile only on exit.
 */
package m.tech.baseclean.framework.presentation.preview_split

import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.FileUtils
import m.tech.baseclean.util.cancelDialogLoadReward
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.safeDelay
import m.tech.baseclean.util.setPreventDoubleClick
import m.tech.baseclean.util.show
import m.tech.baseclean.util.showDialogConfirmExit
import m.tech.baseclean.util.showDialogRewardExport

fun PreviewSplitFragment.initView() {
    if (!prefUtil.isIap) {
        binding.lnReward.show()
    } else {
        binding.lnReward.gone()
    }
    if (isVideo) {
        binding.groupVideo.show()
    } else binding.groupVideo.gone()
}

fun PreviewSplitFragment.initAction() {
    // Tied to viewLifecycleOwner, so the callback is removed with the fragment's view; system back
    // opens the same exit dialog as btnBack.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        popAndDeleteFile()
    }
    binding.btnBack.setPreventDoubleClick {
        popAndDeleteFile()
    }
    binding.btnDone.setPreventDoubleClick(2000L) {
        // Only connected users without a purchase see the interstitial; offline or purchased users
        // export at once.
        if (isNetworkConnected() && !prefUtil.isIap) {
            showInterExport()
        } else {
            exportFile()
            Toast.makeText(context, R.string.done, Toast.LENGTH_SHORT).show()
            navShareFragment()
        }
    }
}

fun PreviewSplitFragment.navShareFragment() {
    if (isVideo) logEvent("Preview_Split_Video_Done_Tap") else logEvent("Preview_Split_Photo_Done_Tap")
    // Releases the player before navigating away from this screen.
    player?.release()
    // The current destination id is passed along with mediaInfo, whose path exportFile has just
    // replaced.
    safeNav(
        R.id.previewSplitFragment, PreviewSplitFragmentDirections
            .actionPreviewSplitFragmentToSaveAndShareSplitFragment(mediaInfo)
    )
}

fun PreviewSplitFragment.showInterExport() {
    showAdInter(
        "ADMOB_Splitscan_SavePre_Interstitial",
        7000,
        {
            // The first and third callbacks do the same export, toast and navigation and both set
            // Constance.checkInter; this one waits 110 through safeDelay first.
            safeDelay(110){
                exportFile()
                Toast.makeText(context, R.string.done, Toast.LENGTH_SHORT).show()
                navShareFragment()
                Constance.checkInter = true
            }
        },
        {},
        {
            exportFile()
            Toast.makeText(context, R.string.done, Toast.LENGTH_SHORT).show()
            navShareFragment()
            Constance.checkInter = true
        },
        {},
        "open_screen_8"
    )
}

fun PreviewSplitFragment.showRewardToExport() {
    context?.showDialogRewardExport()
    // Export happens only in onAdShow; close, load failure and ad-off just dismiss the loading
    // dialog opened above.
    AdsController.getInstance().loadAndShow("ADMOB_SavePreview_IntersRewarded", false, null, null, null, lifecycle, 10000, object : AdCallback {
            override fun onAdShow(network: String, adtype: String) {
                context?.cancelDialogLoadReward()
                exportFile()
                Toast.makeText(context, R.string.done, Toast.LENGTH_SHORT).show()
                navShareFragment()
                Constance.checkInter = true
            }

            override fun onAdClose(adType: String) {
                Constance.checkInter = true
                context?.cancelDialogLoadReward()
            }

            override fun onAdFailToLoad(messageError: String?) {
                Log.e("TAG", "onAdFailToLoad: $messageError")
                Constance.checkInter = true
                context?.cancelDialogLoadReward()
                // getString throws if the fragment is no longer attached, so the toast is wrapped
                // in runCatching.
                runCatching {
                    Toast.makeText(
                        context,
                        getString(R.string.Please_check_your_network_data_is_enabled_and_watch_all_ads),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onAdOff() {
                context?.cancelDialogLoadReward()
            }

            override fun onAdClick() {
                super.onAdClick()
                Constance.checkInter = true
            }
        }
    )
}

fun PreviewSplitFragment.popAndDeleteFile() {
    if (isVideo) logEvent("Preview_Split_Video_Back_Tap") else logEvent(
        "Preview_Split_Photo_Back_Tap"
    )
    logEvent("Preview_Split_DialExit_Show")
    context?.showDialogConfirmExit(lifecycle, {
        logEvent("Preview_Split_DialExit_Exit_Tap")
        // The file is deleted before popping, and only when the user confirms exit.
        FileUtils.deleteFile(pathFile)
        findNavController().popBackStack()
    }, {
        logEvent("Preview_Split_DialExit_Cancel_Tap")
    }, {
        logEvent("Preview_Split_DialExit_Close_Tap")
    })
}

fun PreviewSplitFragment.exportFile() {
    // pathFile becomes the value FileUtils.showFile returns for the current path, and that file is
    // what gets exported.
    pathFile = FileUtils.showFile(mediaInfo.path)
    if (mediaInfo.isVideo) {
        FileUtils.exportMp4ToGallery(context, pathFile, mediaInfo.videoWidth, mediaInfo.videoHeight)
    } else {
        FileUtils.exportFileToGallery(context, pathFile)
    }
    // copy keeps every other field and only swaps in the exported path.
    mediaInfo = mediaInfo.copy(path = pathFile)
}
