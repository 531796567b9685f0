/*
 * Extension functions that drive the save-and-share screen shown after a split capture. initData
 * copies the navigation argument's path, video flag and media info into the fragment and loads the
 * file into two image views, so it must run before any handler set up by initOnClick reads
 * pathFile or isVideo. Opening and closing the preview overlay changes its visibility, and that
 * visibility is the only state isShowViewPhoto reads, so back first closes the preview before
 * asking to leave. Going home or to the gallery posts an int under "KEY_ACTIVE_FRAGMENT" (1 or 2)
 * and then pops back to homeV2Fragment.
 */
package m.tech.baseclean.framework.presentation.save_and_share_split

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.FileUtils
import m.tech.baseclean.util.ImageUtil
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.setPreventDoubleClick
import m.tech.baseclean.util.show
import m.tech.baseclean.util.showDialogConfirmExit

fun SaveAndShareSplitFragment.initData() {
    binding.apply {
        isVideo = args.mediaInfo.isVideo
        pathFile = args.mediaInfo.path
        mediaInfo = args.mediaInfo

        ImageUtil.setImage(imgCenterCrop, pathFile)
        ImageUtil.setImage(imgPreview, pathFile)
    }
}

fun SaveAndShareSplitFragment.initOnClick() {
    binding.apply {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so back
        // presses after that no longer reach this screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            onBackPress(false)
        }
        imgCenterCrop.setOnClickListener {
            setDataViewPhoto(isVideo, pathFile)
        }
        btnBack.setPreventDoubleClick {
            onBackPress(true)
        }
        btnSave.setPreventDoubleClick {
            logEvent("Split_SaveShare_TimewarpScan_Tap")
            Constance.isShowRate = true
            // For example, a counter at 0 becomes 1 on the first tap, which is odd and allows the
            // interstitial, and a second tap makes it 2, which navigates straight to scan; taps
            // from trending leave the counter unchanged.
            if (!Constance.fromTrending) {
                Constance.showInterIdChung += 1
            }
            // The interstitial is shown on every other tap, never when coming from trending or for premium users
            if (Constance.showInterIdChung % 2 == 1 && Constance.newAds && !Constance.fromTrending && !Constance.isPremium) {
                // Scan is opened either when the ad shows or when it fails to load; the close and
                // off callbacks do nothing.
                showAdInter(
                    "ADMOB_ChungID_Interstitial", 7000,
                    onAdShow = {
                        safeNav(
                            R.id.saveAndShareSplitFragment,
                            SaveAndShareSplitFragmentDirections.actionSaveAndShareSplitFragmentToScanFragment()
                        )
                    },
                    onAdClose = {},
                    onAdFailToLoad = {
                        safeNav(
                            R.id.saveAndShareSplitFragment,
                            SaveAndShareSplitFragmentDirections.actionSaveAndShareSplitFragmentToScanFragment()
                        )
                    },
                    onAdOff = {},
                    "open_screen_4"
                )
            } else {
                // fromTrending is reset only here, since the ad branch can only be reached when it
                // is already false.
                Constance.fromTrending = false
                safeNav(
                    R.id.saveAndShareSplitFragment,
                    SaveAndShareSplitFragmentDirections.actionSaveAndShareSplitFragmentToScanFragment()
                )
            }
        }
        btnSaveAndShare.setPreventDoubleClick {
            logEvent("Split_SaveShare_Share_Tap")
            Constance.shareCount += 1
            // Any exception from sharing is swallowed. isSaveAndShare is set before the share
            // call, so popAndDeleteFile will keep the file afterwards.
            kotlin.runCatching {
                activity?.apply {
                    isSaveAndShare = true
                    FileUtils.shareFile(this, pathFile, null)
                }
            }
        }
        btnGallery.setPreventDoubleClick {
            logEvent("Split_SaveShare_GotoMywork_Tap")
            navToGallery()
        }
    }
}

/**
 * Photos are loaded into the overlay with Glide; videos show the video group and are passed to
 * setDataVideo.
 */
fun SaveAndShareSplitFragment.setDataViewPhoto(isVideo: Boolean, path: String) {
    binding.apply {
        showViewPhoto()
        if (!isVideo) {
            context?.apply {
                groupViewPhoto.groupVideo.gone()
                Glide.with(this).load(path).into(groupViewPhoto.imagePreview)
            }
        } else {
            groupViewPhoto.groupVideo.show()
            setDataVideo(path)
        }
    }
}

fun SaveAndShareSplitFragment.hideViewPhoto() {
    binding.apply {
        logEvent("Split_Detailpreview_Back_Tap")
        logEvent("Split_SaveShare_Show")
        logView("Split_SaveShare_Share_Tap")
        groupViewPhoto.viewPhoto.gone()
        // Pausing here matches the play() call in showViewPhoto, so playback stops whenever the
        // overlay is hidden.
        pause()
    }
}

fun SaveAndShareSplitFragment.showViewPhoto() {
    binding.apply {
        logEvent("Split_SaveShare_SeePreview_Tap")
        logEvent("Split_Detailpreview_show")
        logView("Split_Detailpreview_view")
        groupViewPhoto.viewPhoto.show()
        play()
    }
}

fun SaveAndShareSplitFragment.isShowViewPhoto(): Boolean {
    return binding.groupViewPhoto.viewPhoto.visibility == View.VISIBLE
}

fun SaveAndShareSplitFragment.onBackPress(isClickView: Boolean) {
    if (isShowViewPhoto()) {
        hideViewPhoto()
    } else {
        // Confirming goes home; cancelling does nothing and leaves the screen open.
        context?.showDialogConfirmExit(lifecycle, { backToHome() }, {})
    }
}

fun SaveAndShareSplitFragment.backToHome() {
    logEvent("Split_SaveShare_Home_Tap")
    Constance.isShowRate = true
    val bundle = Bundle().apply {
        putInt("KEY_ACTIVE_FRAGMENT", 1)
    }
    // The result key and the bundle key are the same string; this path sends 1, while navToGallery
    // sends 2.
    setFragmentResult("KEY_ACTIVE_FRAGMENT", bundle)
    // Passing false as the inclusive flag keeps homeV2Fragment on the stack as the new top.
    findNavController().popBackStack(
        R.id.homeV2Fragment, false
    )
}

fun SaveAndShareSplitFragment.navToGallery() {
    val bundle = Bundle().apply {
        putInt("KEY_ACTIVE_FRAGMENT", 2)
    }
    setFragmentResult("KEY_ACTIVE_FRAGMENT", bundle)
    findNavController().popBackStack(
        R.id.homeV2Fragment, false
    )
}

fun SaveAndShareSplitFragment.popAndDeleteFile() {
    // After a share, the file is kept and the screen pops to scan without a prompt; otherwise
    // confirming deletes pathFile first and then pops.
    if (isSaveAndShare) {
        findNavController().popBackStack(R.id.scanFragment, false)
    } else {
        context?.showDialogConfirmExit(lifecycle, {
            FileUtils.deleteFile(pathFile)
            findNavController().popBackStack(R.id.scanFragment, false)
        }, {})
    }
}

fun SaveAndShareSplitFragment.loadNativeSaveAndShare() {
    binding.apply {
        // The native ad loads only with a network connection and when prefUtil.isIap is false; in
        // every other case its container is hidden.
        if (isNetworkConnected() && !prefUtil.isIap) {
            val layoutCustomAd =
                LayoutInflater.from(context).inflate(R.layout.layout_ads_native_save_and_share, null)
            showAdsNative(
                "ADMOB_Splitscan_Share_NativeCustom",
                layoutAd,
                layoutCustomAd
            )
        } else {
            layoutAd.gone()
        }
    }
}
