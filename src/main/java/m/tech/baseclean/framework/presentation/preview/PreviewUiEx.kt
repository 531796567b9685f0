/*
 * Extension functions on PreviewFragment drive the preview screen's UI: banner and video-control
 * visibility, back handling and the Done flow. System back and btnBack both open a confirm dialog,
 * and confirming deletes pathFile and pops the back stack. Done shows an interstitial only when
 * the network is connected and isIap is false; otherwise it exports, toasts and navigates at once.
 * The ad callbacks run the same export, toast and navigate sequence. exportFile must run before
 * navShareFragment, because it points mediaInfo's path at the exported file that the share screen
 * receives.
 */
package m.tech.baseclean.framework.presentation.preview

import android.widget.Toast
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.FileUtils
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.safeDelay
import m.tech.baseclean.util.setPreventDoubleClick
import m.tech.baseclean.util.show
import m.tech.baseclean.util.showDialogConfirmExit

fun PreviewFragment.initView() {
    if (!prefUtil.isIap) binding.lnReward.show() else binding.lnReward.gone()
    if (isVideo) binding.groupVideo.show() else binding.groupVideo.gone()
}

fun PreviewFragment.initAction() {
    // Tying the callback to viewLifecycleOwner removes it once the fragment's view is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        popAndDeleteFile()
    }

    binding.btnBack.setPreventDoubleClick {
        popAndDeleteFile()
    }

    binding.btnDone.setPreventDoubleClick(2000L) {
        if (isNetworkConnected() && !prefUtil.isIap) {
            showInterExport()
        } else {
            exportFile()
            Toast.makeText(context, R.string.done, Toast.LENGTH_SHORT).show()
            navShareFragment()
        }
    }

}

fun PreviewFragment.navShareFragment() {
    if (isVideo) logEvent("Preview_Video_Done_Tap") else logEvent("Preview_Photo_Done_Tap")
    // The player is released before leaving, so this screen's playback ends when it navigates to
    // sharing.
    player?.release()
    val action =
        PreviewFragmentDirections.actionPreviewFragmentToSaveAndShareFragment(mediaInfo)
    safeNav(R.id.previewFragment, action)
}

fun PreviewFragment.showInterExport() {
    showAdInter(
        "ADMOB_SavePreview2_Interstitial", 7000L, {
            safeDelay(110L) {
                exportFile()
                Toast.makeText(context, R.string.done, Toast.LENGTH_SHORT).show()
                navShareFragment()
                Constance.checkInter = true
            }
        }, {}, {
            exportFile()
            Toast.makeText(context, R.string.done, Toast.LENGTH_SHORT).show()
            navShareFragment()
            Constance.checkInter = true
        }, {}, "open_screen_8"
    )
}

fun PreviewFragment.popAndDeleteFile() {
    if (isVideo) logEvent("Preview_Video_Back_Tap") else logEvent("Preview_Photo_Back_Tap")
    logEvent("Preview_DialExit_Show")
    context?.showDialogConfirmExit(lifecycle, {
        logEvent("Preview_DialExit_Exit_Tap")
        // The file at pathFile is deleted before popping, so backing out leaves no copy behind.
        FileUtils.deleteFile(pathFile)
        findNavController().popBackStack()
    }, { logEvent("Preview_DialExit_Cancel_Tap") }, { logEvent("Preview_DialExit_Close_Tap") })
}

fun PreviewFragment.exportFile() {
    // pathFile takes whatever FileUtils.showFile returns for mediaInfo.path, and that value is
    // what gets exported.
    pathFile = FileUtils.showFile(mediaInfo.path)
    if (mediaInfo.isVideo) {
        FileUtils.exportMp4ToGallery(context, pathFile, mediaInfo.videoWidth, mediaInfo.videoHeight)
    } else {
        FileUtils.exportFileToGallery(context, pathFile)
    }
    // copy keeps every other field unchanged and swaps only the path, so navShareFragment passes
    // the exported location on.
    mediaInfo = mediaInfo.copy(path = pathFile)
}
