/*
 * Extension functions that drive the save-and-share screen for one media file. initData copies the
 * navigation argument into the fragment's isVideo, pathFile and mediaInfo fields, which the click
 * handlers and preview later read, so it should run before any tap can fire. initOnClick wires the
 * buttons and back press to navigation, sharing, the full-screen preview overlay and an
 * interstitial ad gated by global Constance counters and flags. Leaving the screen either returns
 * to home with a fragment result or, through popAndDeleteFile, returns to the scan screen.
 */
package m.tech.baseclean.framework.presentation.save_and_share

import android.util.Log
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.FileUtils
import m.tech.baseclean.util.ImageUtil
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.show
import m.tech.baseclean.util.setPreventDoubleClick
import m.tech.baseclean.util.showDialogConfirmExit

fun SaveAndShareFragment.initData() {
    isVideo = args.mediaInfo.isVideo
    pathFile = args.mediaInfo.path
    mediaInfo = args.mediaInfo
    with(ImageUtil) {
        // Both views get the same file, one as the cropped thumbnail that opens the preview on
        // tap.
        binding.imgCenterCrop.setImage(pathFile)
        binding.imgPreview.setImage(pathFile)
    }
}

fun SaveAndShareFragment.initOnClick() {
    // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a stale
    // fragment never handles back.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        onBackPress(false)
    }

    binding.imgCenterCrop.setOnClickListener {
        setDataViewPhoto(isVideo, pathFile)
    }

    binding.btnBack.setPreventDoubleClick {
        onBackPress(true)
    }

    binding.btnSave.setPreventDoubleClick {
        logEvent("Share_SplitScan_Tap")
        Constance.isShowRate = true
        // Taps from trending leave the counter unchanged, so, for example, a counter at 0 becomes
        // 1 and shows an ad, while the next counted tap makes it 2 and skips it.
        if (!Constance.fromTrending) {
            Constance.showInterIdChung = Constance.showInterIdChung + 1
        }
        Log.i("vfvfvfvffvfvdfsds", Constance.showInterIdChung.toString())
        Log.i(
            "vfvfvfvffvfvdfsds",
            (Constance.showInterIdChung % 1 == 0).toString()
        )

        // Interstitial is shown on every other tap
        if ((Constance.showInterIdChung % 2 == 1)
            && !Constance.fromTrending
            && Constance.newAds && !Constance.isPremium
        ) {
            // Both non-empty callbacks navigate to the split-scan screen, so the user reaches it
            // whichever of those two outcomes fires.
            showAdInter(
                "ADMOB_ChungID_Interstitial",
                7000,
                {
                    safeNav(
                        R.id.saveAndShareFragment,
                        SaveAndShareFragmentDirections.actionSaveAndShareFragmentToScanSplitFragment()
                    )
                },
                {},
                {
                    safeNav(
                        R.id.saveAndShareFragment,
                        SaveAndShareFragmentDirections.actionSaveAndShareFragmentToScanSplitFragment()
                    )

                },
                {},
                "open_screen_6"
            )
        } else {
            // Resetting the flag here means the next tap is counted again.
            Constance.fromTrending = false

            safeNav(
                R.id.saveAndShareFragment,
                SaveAndShareFragmentDirections.actionSaveAndShareFragmentToScanSplitFragment()
            )


        }
    }


    binding.btnSaveAndShare.setPreventDoubleClick {
        logEvent("Share_Share_Tap")
        Constance.shareCount++
        kotlin.runCatching {
            activity?.let {
                // Set before sharing so popAndDeleteFile keeps the file instead of offering to
                // delete it.
                isSaveAndShare = true
                FileUtils.shareFile(it, pathFile, null)
            }
        }
    }

    binding.btnGallery.setPreventDoubleClick {
        logEvent("Share_GotoMywork_Tap")
        navToGallery()
    }
}

fun SaveAndShareFragment.setDataViewPhoto(isVideo: Boolean, path: String) {
    // showViewPhoto runs first, so play() is called before the video source is set.
    showViewPhoto()
    if (!isVideo) {
        context?.also {
            binding.groupViewPhoto.apply {
                groupVideo.gone()
                Glide.with(it)
                    .load(path)
                    .into(imagePreview)
            }
        }
    } else {
        binding.groupViewPhoto.apply {
            groupVideo.show()
        }
        setDataVideo(path)
    }
}

fun SaveAndShareFragment.hideViewPhoto() {
    logEvent("TW_Detailpreview_Back_Tap")
    logEvent("Share_Show")
    logEvent("Share_View")
    binding.groupViewPhoto.viewPhoto.gone()
    pause()
}

fun SaveAndShareFragment.showViewPhoto() {
    logEvent("Share_SeePreview_Tap")
    logEvent("TW_Detailpreview_show")
    logView("TW_Detailpreview_view")
    binding.groupViewPhoto.viewPhoto.show()
    play()
}

fun SaveAndShareFragment.isShowViewPhoto() = binding.groupViewPhoto.viewPhoto.isVisible

fun SaveAndShareFragment.onBackPress(isClickView: Boolean) {
    when {
        // With the preview open, back only closes it; the exit dialog appears only from the plain
        // screen.
        isShowViewPhoto() -> {
            hideViewPhoto()

        }
        else -> {

            context?.showDialogConfirmExit(lifecycle, { backToHome() }, {})
        }
    }
}

fun SaveAndShareFragment.backToHome() {
    logEvent("Share_Home_Tap")
    Constance.isShowRate = true
    // Value 1 here versus 2 in navToGallery tells the receiver of this key which exit was taken.
    setFragmentResult("KEY_ACTIVE_FRAGMENT", bundleOf("KEY_ACTIVE_FRAGMENT" to 1))
    // Passing false keeps homeV2Fragment on the stack and pops only the screens above it.
    findNavController().popBackStack(R.id.homeV2Fragment, false)
}

fun SaveAndShareFragment.navToGallery() {
    setFragmentResult("KEY_ACTIVE_FRAGMENT", bundleOf("KEY_ACTIVE_FRAGMENT" to 2))
    findNavController().popBackStack(
        R.id.homeV2Fragment,
        false
    )

}

fun SaveAndShareFragment.popAndDeleteFile() {
    // A shared file is kept; an unshared one is deleted only after the user confirms.
    if (isSaveAndShare) {
        findNavController().popBackStack(R.id.scanFragment, false)
    } else {
        context?.apply {
            showDialogConfirmExit(lifecycle, {
                FileUtils.deleteFile(pathFile)
                findNavController().popBackStack(R.id.scanFragment, false)
            }, {})
        }
    }
}

fun SaveAndShareFragment.loadNativeSaveAndShare() {
    if (isNetworkConnected() && !prefUtil.isIap) {
        // native
        val layout =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_ads_native_save_and_share, null)

        showAdsNative(
            "ADMOB_Share_NativeCustom_Medium",
            binding.layoutAd, layout
        )
    } else {
        // The ad container is hidden when offline or when prefUtil.isIap is set.
        binding.layoutAd.gone()
    }
}
