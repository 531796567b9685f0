/*
 * Extension functions on ScanSplitFragment run its capture screen: they restore saved settings
 * from prefUtil, wire click and seek-bar listeners, switch the toolbars and settings panels, run
 * an optional countdown before capture, and navigate back home or on to the preview. State is
 * shared through fragment fields (currentTimer, currentResolution, isCountDowning, isOnFlash and
 * the *Check flags), through ScanFragment.typeScan and ScanFragment.currentOrientationScan, and
 * through prefUtil. A btnScan press either stops a running scan or hides the controls, counts down
 * if a timer is set, and then calls onStartScan, which reports the *Check flags before recording.
 * The brightness and adjust panels exclude each other, and so do the line speed, timer and
 * resolution sections inside the adjust panel.
 */
package m.tech.baseclean.framework.presentation.scan_split

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.daasuu.gpuv.camerarecorder.LensFacing
import com.ralretia.progressbar.ProgressView
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.custom.SeekBarBrightness
import m.tech.baseclean.framework.presentation.scan.ScanFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.ImageUtil
import m.tech.baseclean.util.applyColorFilter
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.inv
import m.tech.baseclean.util.isShow
import m.tech.baseclean.util.setPreventDoubleClickScaleItemView
import m.tech.baseclean.util.setPreventDoubleClickScaleView
import m.tech.baseclean.util.show
import m.tech.baseclean.util.showDialogIap

/**
 * Line speeds are stored as seek-bar units times 1000 (see initLineSpeedListener), so they are
 * divided back here: a stored 3000 puts the bar at 3. Integer division drops any remainder.
 */
fun ScanSplitFragment.setDefaultValue() {
    val lineSpeedRed = prefUtil.lineSpeedRed
    val lineSpeedGreen = prefUtil.lineSpeedGreen
    binding.detailAdjust.sbSpeedRed.setProgress(lineSpeedRed / 1000)
    binding.detailAdjust.sbSeedGreen.setProgress(lineSpeedGreen / 1000)
    // setLineSpeed gets the raw stored values, not the divided ones.
    setLineSpeed(lineSpeedRed, lineSpeedGreen)

    val brightnessSplit = prefUtil.brightnessSplit
    binding.detailBrightness.sbBrightness.setProgress(brightnessSplit)
    setBrightness(brightnessSplit)

    // Restoring the orientation goes through the same path as a tap, so it also closes both panels
    // and logs a Horizontal or Vertical tap event.
    setSelectOrientation(ScanFragment.currentOrientationScan)
    // Only redraws the labels and icon from ScanFragment.typeScan. Unlike updateTypeScan, it never
    // changes the type.
    setTypeScanView()
    // A null stored timer leaves currentTimer untouched. A stored value is replayed with
    // checked = false so timerCheck is not set by restoring.
    val currentTimerSplit = prefUtil.currentTimerSplit
    if (currentTimerSplit != null) {
        setSelectedTimer(currentTimerSplit, false)
    }
}

/**
 * The banner is requested only when online and not IAP. Otherwise it is hidden, and btnIap is
 * hidden only in the IAP case, so an offline non-IAP user still sees btnIap.
 */
fun ScanSplitFragment.loadBanner() {
    if (isNetworkConnected() && !prefUtil.isIap) {
        showAdsBanner("ADMOB_Tips_Banner_Adaptive2", binding.bannerAds2, binding.bannerAds)
    } else {
        binding.bannerAds.gone()
        if (prefUtil.isIap) {
            binding.btnIap.gone()
        }
    }
}

fun ScanSplitFragment.popBackStack() {
    logEvent("SplitScan_Back_Tap")
    // The result is set before any navigation, so the listener gets KEY_ACTIVE_FRAGMENT = 1
    // whether or not an interstitial is shown.
    setFragmentResult("KEY_ACTIVE_FRAGMENT", Bundle().apply { putInt("KEY_ACTIVE_FRAGMENT", 1) })
    // An interstitial is tried only when all three flags allow it. Its first and third callbacks
    // pop back to homeV2Fragment and the other two do nothing.
    if (Constance.newAds && !Constance.isPremium && !Constance.fromTrending) {
        showAdInter(
            "ADMOB_ChungID_Interstitial",
            7000L,
            { findNavController().popBackStack(R.id.homeV2Fragment, false) },
            { },
            { findNavController().popBackStack(R.id.homeV2Fragment, false) },
            { },
            "open_screen_3"
        )
    } else {
        // popBackStack with inclusive = false keeps homeV2Fragment on the stack as the visible
        // destination.
        findNavController().popBackStack(R.id.homeV2Fragment, false)
    }
}

fun ScanSplitFragment.initOnClick() {
    binding.apply {
        // btnIap is hidden for IAP users, but its click listener below is still attached.
        if (prefUtil.isIap) {
            btnIap.gone()
        }
        btnIap.setPreventDoubleClickScaleItemView {
            logEvent("IAP_SplitScan_Icon_Tap")
            // iapName is set before the dialog opens. The dialog is only requested while an
            // activity is attached, and all three of its callbacks are empty.
            Constance.iapName = "IAP_SplitScan_Icon"
            activity?.let { activity ->
                context?.showDialogIap(
                    activity,
                    lifecycle,
                    { },
                    { },
                    { }
                )
            }
        }


        // System back takes the same path as btnBack.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // The callback is bound to viewLifecycleOwner, so it is removed when the fragment view
            // is destroyed. The call resolves to the fragment's popBackStack extension above.
            popBackStack()
        }
        btnBack.setPreventDoubleClickScaleView {
            popBackStack()
        }

        btnSave.setPreventDoubleClickScaleItemView {
            // onClickSave logs and navigates first. The Done event is logged after it, by the
            // current typeScan: "video" logs Video, any other value logs Photo.
            onClickSave()
            if (ScanFragment.typeScan == "video") {
                logEvent("SplitScan_Video_Done_Tap")
            } else
                logEvent("SplitScan_Photo_Done_Tap")


        }

        btnBrightness.setPreventDoubleClickScaleItemView {
            // The triangle's visibility stands for the panel being open, so a second tap closes
            // the panel without logging.
            if (triangleBrightness.isShow()) {
                goneBrightness()
            } else {
                logEvent("SplitScan_Brightness_Tap")
                setSelectedMain("btnBrightness")
            }
        }

        btnFlash.setPreventDoubleClickScaleView {
            // Flash is toggled only on the back lens. The front lens shows a toast instead, and
            // runCatching swallows any exception from building or showing it.
            if (lensFacing == LensFacing.BACK) {
                logEvent("SplitScan_Flash_Tap")
                setUseFlash()
            } else {
                runCatching {
                    Toast.makeText(
                        context,
                        getString(R.string.flash_only_works_with_rear_camera),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        btnAdjust.setPreventDoubleClickScaleItemView {
            if (triangleAdjust.isShow()) {
                goneAdjust()
            } else {
                logEvent("SplitScan_Edit_Tap")
                setSelectedMain("btnAdjust")
            }
        }
        btnHorizontal.setPreventDoubleClickScaleItemView {
            setSelectOrientation("btnHorizontal")
        }
        btnVertical.setPreventDoubleClickScaleItemView {
            setSelectOrientation("btnVertical")
        }
        // Wires the adjust panel and capture buttons, then puts the screen into its idle layout
        // with controls shown.
        onClickAdjust()
        onClickTypeScan()
        statusViewScan(true)

    }
}

fun ScanSplitFragment.onClickSave() {
    binding.apply {
        // resetTimeWarp runs before logging and navigating away to the preview.
        resetTimeWarp()
        // The timer is logged as seconds, for example "5s", and "0s" when no timer is set.
        logParams("SplitScan_Edit_Timer_Param") {
            param(
                "Timer_Name",
                "${currentTimer}s"
            )
        }
        runCatching {
            // The saved index is used only when it falls inside listSizeVideo. With 3 sizes, index
            // 2 logs the third name and index 3 logs nothing.
            if (prefUtil.currentResolutionSplit < listSizeVideo.size)
                logParams("SplitScan_Edit_Resolution_Param") {
                    param(
                        "Resolution_Number",
                        listSizeVideo[prefUtil.currentResolutionSplit].name
                    )
                }

        }
        logParams("SplitScan_Edit_LineRedspeed_Param") {
            param(
                "Linespeed_Number",
                "${prefUtil.lineSpeedRed}"
            )
        }

        // The green line speed is reported under the LineBluespeed event.
        logParams("SplitScan_Edit_LineBluespeed_Param") {
            param(
                "Linespeed_Number",
                "${prefUtil.lineSpeedGreen}"
            )
        }
        // The current destination id goes to safeNav. MediaInfo carries whether the capture is
        // video, the output file and the recorded size.
        safeNav(
            R.id.scanSplitFragment,
            ScanSplitFragmentDirections.actionScanSplitFragmentToPreviewSplitFragment(
                MediaInfo(
                    ScanFragment.typeScan == "video",
                    outputFile,
                    videoWidth,
                    videoHeight
                )
            )
        )
    }
}

/**
 * Reports whether the user changed each setting. brightnessCheck is set in onEnd, timerCheck comes
 * from setSelectedTimer's checked argument, resolutionCheck is set by a resolution tap, and the
 * speed checks are set on onEndTouch. The flags are never reset in this code.
 */
fun ScanSplitFragment.doneLog() {
    logParams("SplitScan_Brightness_Param") {
        param(
            "Brightness_Check",
            "${brightnessCheck}"
        )
    }

    logParams("SplitScan_Edit_Timer_Param") {
        param(
            "Timer_Check",
            "${timerCheck}"
        )
    }

    logParams("SplitScan_Edit_Resolution_Param") {
        param(
            "Resolution_Check",
            "${resolutionCheck}"
        )
    }

    logParams("SplitScan_Edit_LineRedspeed_Param") {
        param(
            "Linespeed_Check",
            "${speedRedCheck}"
        )
    }

    logParams("SplitScan_Edit_LineBluespeed_Param") {
        param(
            "Linespeed_Check",
            "${speedGreenCheck}"
        )
    }
}

fun ScanSplitFragment.updateStatusSave(isCanSelected: Boolean) {
    binding.apply {
        // When true, inv is applied to btnScan and the save tick turns active. When false, only
        // the tick changes and btnScan is left as it is.
        if (isCanSelected) {
            btnScan.inv()
            btnSave.isEnabled = true
            ImageUtil.setImage(btnSave, R.drawable.ic_tick_selected)
        } else {
            ImageUtil.setImage(btnSave, R.drawable.ic_tick_unselected)
            btnSave.isEnabled = false
        }
    }
}

fun ScanSplitFragment.onClickTypeScan() {

    binding.apply {
        // The 1000 ms guard against double clicks also limits how fast start and stop can follow
        // each other. The Start event is logged on every press, including a press that stops.
        btnScan.setPreventDoubleClickScaleItemView(1000) {
            logEvent("SplitScan_Start_Tap")
            // A running scan is stopped directly. The toolbar and save state are then left to
            // whatever stopRecorder does.
            if (timeWarpFilter.isScan) {
                logEvent("SplitScan_Video_Stop_Tap")
                stopRecorder()
            } else {
                // Controls are hidden and save is disabled before any countdown, so they stay
                // hidden during the countdown too.
                statusViewScan(false)
                updateStatusSave(false)
                if (currentTimer == 0) onStartScan()
                else if (!isCountDowning) {
                    isCountDowning = true
                    tvCountDown.show()
                    // Remaining countdown time in milliseconds, shown on tvCountDown each tick
                    var timeRemaining = currentTimer * 1000L
                    // CountDownTimer calls onTick at once and then about every second. Counting
                    // timeRemaining down by itself shows whole seconds, 3, 2, 1 for a 3 s timer.
                    // Dividing millisUntilFinished would show 2 for 2999 ms.
                    countDownTimer = object : CountDownTimer(currentTimer * 1000L, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            tvCountDown.text = (timeRemaining / 1000).toString()
                            timeRemaining -= 1000
                        }

                        // The flag is cleared before the scan starts, so a later tap can start a
                        // new countdown.
                        override fun onFinish() {
                            tvCountDown.gone()
                            isCountDowning = false
                            onStartScan()
                        }
                    }.start()
                }
            }

        }
        btnFlipCamera.setPreventDoubleClickScaleItemView(500) {
            // Passes whether the back lens is active now, which tells swipeCamera the direction to
            // switch.
            swipeCamera(lensFacing == LensFacing.BACK)
            logEvent("SplitScan_SwitchCam_Tap")
        }
        btnType2.setPreventDoubleClickScaleItemView(500) {
            updateTypeScan()
        }
    }
}

/**
 * True gives the idle layout and false the capture layout. btnScan is first shown in both cases;
 * in capture mode it stays as a recording (stop) button for video but is hidden for camera. Both
 * panels and their triangles are closed in capture mode.
 */
fun ScanSplitFragment.statusViewScan(isVisible: Boolean) {
    binding.apply {
        btnScan.show()
        if (isVisible) {
            btnSave.gone()
            tvTitle.show()
            btnBack.show()
            btnBrightness.show()
            btnFlash.show()
            btnAdjust.show()
            btnScan.show()
            btnType1.show()
            btnType2.show()
            btnFlipCamera.show()
            tabOrientation.show()
            bottomViewScan.show()
            // In camera mode the btnScan icon is not reset here and keeps whatever was last set.
            if (ScanFragment.typeScan == "video") {
                ImageUtil.setImage(btnScan, R.drawable.ic_record_video)
            }
            // btnIap comes back only for non-IAP users.
            if (!prefUtil.isIap) {
                btnIap.show()
            }
        } else {
            btnSave.show()
            tvTitle.gone()
            btnBack.gone()
            btnBrightness.gone()
            btnFlash.gone()
            btnAdjust.gone()
            btnType1.gone()
            btnType2.gone()
            btnFlipCamera.gone()
            btnIap.gone()
            tabOrientation.gone()
            detailAdjust.layoutAdjust.gone()
            detailBrightness.layoutBrightness.gone()

            triangleAdjust.gone()
            triangleBrightness.gone()
            bottomViewScan.inv()
            if (ScanFragment.typeScan == "video") {
                ImageUtil.setImage(btnScan, R.drawable.ic_recording)
            } else {
                btnScan.gone()
            }

        }
    }
}


fun ScanSplitFragment.onStartScan() {
    // doneLog runs before recorder, so the check flags are reported at every capture start.
    doneLog()
    recorder()

}

fun ScanSplitFragment.updateTypeScan() {
    binding.apply {
        // Only "camera" switches to video. Any other value, "video" included, switches to camera.
        // The new value is written to ScanFragment.typeScan, where the other functions here read
        // it.
        if (ScanFragment.typeScan == "camera") {
            btnType1.setText(getString(R.string.video))
            btnType2.setText(getString(R.string.camera))
            ImageUtil.setImage(btnScan, R.drawable.ic_record_video)
            ScanFragment.typeScan = "video"
            logEvent("SplitScan_Video_Tap")
        } else {
            ImageUtil.setImage(btnScan, R.drawable.ic_camera)
            btnType1.setText(getString(R.string.camera))
            btnType2.setText(getString(R.string.video))
            ScanFragment.typeScan = "camera"
            logEvent("SplitScan_Camera_Tap")
        }
    }
}

fun ScanSplitFragment.setTypeScanView() {
    binding.apply {
        // Anything other than "video" shows the camera labels and icon.
        if (ScanFragment.typeScan == "video") {
            btnType1.setText(getString(R.string.video))
            btnType2.setText(getString(R.string.camera))
            ImageUtil.setImage(btnScan, R.drawable.ic_record_video)
        } else {
            ImageUtil.setImage(btnScan, R.drawable.ic_camera)
            btnType1.setText(getString(R.string.camera))
            btnType2.setText(getString(R.string.video))
        }
    }
}

fun ScanSplitFragment.onClickAdjust() {
    binding.apply {
        detailAdjust.apply {
            // Each tab toggles its own section through setSelectedDetailAdjust. Log order differs
            // between tabs but has no effect on the result.
            btnLineSpeed.setPreventDoubleClickScaleItemView {
                setSelectedDetailAdjust("btnLineSpeed")
                logEvent("SplitScan_Edit_Linespeed_Tap")
            }
            btnTimer.setPreventDoubleClickScaleItemView {
                logEvent("SplitScan_Edit_Timer_Tap")
                setSelectedDetailAdjust("btnTimer")
            }
            btnResolution.setPreventDoubleClickScaleItemView {
                logEvent("SplitScan_Edit_Resolution_Tap")
                setSelectedDetailAdjust("btnResolution")
            }
        }
        onClickResolution()
        onClickTimer()
    }
}

fun ScanSplitFragment.onClickTimer() {
    binding.apply {
        detailAdjust.apply {
            btnStartTime3.setPreventDoubleClickScaleItemView {
                // Tapping the option that is already active clears the timer: with currentTimer 5,
                // tapping 5 gives 0 and tapping 3 gives 3. Every tap passes checked = true.
                if (currentTimer == 3) setSelectedTimer("not_use_timer", true)
                else setSelectedTimer("btnStartTime3", true)
            }
            btnStartTime5.setPreventDoubleClickScaleItemView {
                if (currentTimer == 5) setSelectedTimer("not_use_timer", true)
                else setSelectedTimer("btnStartTime5", true)
            }
            btnStartTime10.setPreventDoubleClickScaleItemView {
                if (currentTimer == 10) setSelectedTimer("not_use_timer", true)
                else setSelectedTimer("btnStartTime10", true)
            }
        }
    }
}

fun ScanSplitFragment.onClickResolution() {
    binding.apply {
        detailAdjust.apply {
            tvResolution1.setPreventDoubleClickScaleItemView {
                // resolutionCheck is set even when the chosen resolution is already the current
                // one.
                resolutionCheck = true
                setSelectedResolution("tvResolution1")
            }
            tvResolution2.setPreventDoubleClickScaleItemView {
                resolutionCheck = true
                setSelectedResolution("tvResolution2")
            }
            tvResolution3.setPreventDoubleClickScaleItemView {
                resolutionCheck = true
                setSelectedResolution("tvResolution3")
            }
        }
    }
}

fun ScanSplitFragment.initSizeData() {
    // The saved index is used only if it is not above currentResolution as it stands after
    // getSizeSupport. For example, current 1 and saved 2 keeps 1.
    getSizeSupport()
    if (prefUtil.currentResolutionSplit <= currentResolution) {
        currentResolution = prefUtil.currentResolutionSplit
    }
    // Index to view name: 0 gives "tvResolution1". An index above 2 matches no view, so
    // setSelectedResolution only re-applies the current size.
    setSelectedResolution("tvResolution" + (currentResolution + 1))

    // Only as many labels as there are sizes get text. Extra views keep their layout text.
    if (listSizeVideo.size > 0) {
        binding.detailAdjust.tvResolution1.setText(listSizeVideo[0].name)
    }
    if (listSizeVideo.size > 1) {
        binding.detailAdjust.tvResolution2.setText(listSizeVideo[1].name)
    }
    if (listSizeVideo.size > 2) {
        binding.detailAdjust.tvResolution3.setText(listSizeVideo[2].name)
    }
}

fun ScanSplitFragment.setSelectOrientation(type: String) {
    // The choice is stored in the companion first, so it holds even when the type matches neither
    // button.
    ScanFragment.currentOrientationScan = type
    binding.apply {
        // Both buttons are reset to unselected (no background, regular font) before the chosen one
        // is highlighted. An unknown type leaves both unselected and skips setTypeScanView.
        btnHorizontal.background = null
        btnVertical.background = null
        // Resources.getFont needs API 26. Below that ResourcesCompat is used, which needs a
        // context, so nothing changes when the fragment is detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            btnVertical.typeface = resources.getFont(R.font.quicksand_regular)
            btnHorizontal.typeface = resources.getFont(R.font.quicksand_regular)
        } else {
            context?.let {
                btnVertical.typeface = ResourcesCompat.getFont(it, R.font.quicksand_regular)
                btnHorizontal.typeface = ResourcesCompat.getFont(it, R.font.quicksand_regular)
            }
        }

        goneBrightness()
        goneAdjust()
        when (type) {
            "btnHorizontal" -> {
                btnHorizontal.setBackgroundResource(R.drawable.bg_border_58)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    btnHorizontal.typeface = resources.getFont(R.font.quicksand_bold)
                } else {
                    context?.let {
                        btnHorizontal.typeface =
                            ResourcesCompat.getFont(it, R.font.quicksand_bold)
                    }
                }
                // Horizontal passes true and vertical passes false to setTypeScanView.
                setTypeScanView(true)
                logEvent("SplitScan_Horizontal_Tap")
            }

            "btnVertical" -> {
                btnVertical.setBackgroundResource(R.drawable.bg_border_58)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    btnVertical.typeface = resources.getFont(R.font.quicksand_bold)
                } else {
                    context?.let {
                        btnVertical.typeface = ResourcesCompat.getFont(it, R.font.quicksand_bold)
                    }
                }
                setTypeScanView(false)
                logEvent("SplitScan_Vertical_Tap")
            }
        }
    }

}

fun ScanSplitFragment.setSelectedMain(type: String) {
    binding.apply {
        // Both icons go back to white and both panels close before the chosen one opens, so at
        // most one main panel is open. An unknown type just closes both.
        btnAdjust.applyColorFilter(Color.parseColor("#FFFFFF"))
        btnBrightness.applyColorFilter(Color.parseColor("#FFFFFF"))
        goneBrightness()
        goneAdjust()

        when (type) {
            "btnBrightness" -> {
                showBrightness()
                btnBrightness.applyColorFilter(Color.parseColor("#FEC35F"))
            }

            "btnAdjust" -> {
                showAdjust()
                btnAdjust.applyColorFilter(Color.parseColor("#FEC35F"))
            }
        }
    }
}

fun ScanSplitFragment.setSelectedDetailAdjust(type: String) {
    binding.apply {
        detailAdjust.apply {
            ivLineSpeed.applyColorFilter(Color.parseColor("#FFFFFF"))
            tvLineSpeed.setTextColor(Color.parseColor("#FFFFFF"))

            ivTimer.applyColorFilter(Color.parseColor("#FFFFFF"))
            tvTimer.setTextColor(Color.parseColor("#FFFFFF"))

            ivResolution.applyColorFilter(Color.parseColor("#FFFFFF"))
            tvResolution.setTextColor(Color.parseColor("#FFFFFF"))

            // The new state of each section comes from a view that shows only with it
            // (groupLineSpeed, tvResolution1, btnStartTime3), so a second tap on the same tab
            // closes it. The show functions restore the accent tint removed above.
            triangleLineSpeed.gone()
            triangleTimer.gone()
            triangleResolution.gone()
            when (type) {
                "btnLineSpeed" -> showLineSpeed(!groupLineSpeed.isShow())
                "btnResolution" -> showResolution(!tvResolution1.isShow())
                "btnTimer" -> showTimer(!btnStartTime3.isShow())
            }
        }
    }
}

/**
 * checked is copied into timerCheck, which doneLog reports. The type string is saved before it is
 * matched, so "not_use_timer" or any unknown string is stored and maps to currentTimer 0.
 */
fun ScanSplitFragment.setSelectedTimer(type: String, checked: Boolean) {
    binding.detailAdjust.apply {
        timerCheck = checked
        ivStartTime3.applyColorFilter(Color.parseColor("#FFFFFF"))
        tvStartTime3.setTextColor(Color.parseColor("#FFFFFF"))

        ivStartTime5.applyColorFilter(Color.parseColor("#FFFFFF"))
        tvStartTime5.setTextColor(Color.parseColor("#FFFFFF"))

        ivStartTime10.applyColorFilter(Color.parseColor("#FFFFFF"))
        tvStartTime10.setTextColor(Color.parseColor("#FFFFFF"))

        // The raw type string is saved before the match below; setDefaultValue reads it back.
        updateCurrentTimer(type)
        // Only the matched option gets the accent colour. Every other string leaves all three
        // white.
        when (type) {
            "btnStartTime3" -> {
                currentTimer = 3
                ivStartTime3.applyColorFilter(Color.parseColor("#FEC35F"))
                tvStartTime3.setTextColor(Color.parseColor("#FEC35F"))
            }

            "btnStartTime5" -> {
                currentTimer = 5
                ivStartTime5.applyColorFilter(Color.parseColor("#FEC35F"))
                tvStartTime5.setTextColor(Color.parseColor("#FEC35F"))
            }

            "btnStartTime10" -> {
                currentTimer = 10
                ivStartTime10.applyColorFilter(Color.parseColor("#FEC35F"))
                tvStartTime10.setTextColor(Color.parseColor("#FEC35F"))
            }

            else -> currentTimer = 0
        }
    }
}

fun ScanSplitFragment.updateCurrentTimer(type: String) {
    // The button id string is stored rather than the seconds, so the restore replays it through
    // setSelectedTimer.
    prefUtil.currentTimerSplit = type
}

fun ScanSplitFragment.setSelectedResolution(type: String) {

    binding.apply {
        detailAdjust.apply {
            tvResolution1.setTextColor(Color.parseColor("#FFFFFF"))
            tvResolution2.setTextColor(Color.parseColor("#FFFFFF"))
            tvResolution3.setTextColor(Color.parseColor("#FFFFFF"))

            // An unknown type changes no index, and the current resolution is then re-applied
            // below.
            when (type) {
                "tvResolution1" -> {
                    setCurrentResolution(0)
                    tvResolution1.setTextColor(Color.parseColor("#FEC35F"))
                }

                "tvResolution2" -> {
                    setCurrentResolution(1)
                    tvResolution2.setTextColor(Color.parseColor("#FEC35F"))
                }

                "tvResolution3" -> {
                    setCurrentResolution(2)
                    tvResolution3.setTextColor(Color.parseColor("#FEC35F"))
                }
            }
        }
    }

    // The index is saved even if listSizeVideo has fewer entries. With 2 sizes, choosing
    // tvResolution3 stores 2 but skips changeResolution.
    if (currentResolution < listSizeVideo.size) {
        changeResolution(
            listSizeVideo[currentResolution].width,
            listSizeVideo[currentResolution].height
        )
    }
}

fun ScanSplitFragment.setCurrentResolution(position: Int) {
    // The field and the pref are kept in step, so initSizeData and onClickSave read the same
    // index.
    currentResolution = position
    prefUtil.currentResolutionSplit = position
}

fun ScanSplitFragment.showResolution(show: Boolean) {
    binding.detailAdjust.apply {
        if (show) {
            // Opening resolution closes the timer and line speed sections. showTimer(false) does
            // not call back here, so the calls cannot loop.
            showTimer(false)
            groupLineSpeed.gone()
            lineAdjust.show()
            tvResolution1.show()
            tvResolution2.show()
            tvResolution3.show()
            triangleResolution.show()
            ivResolution.applyColorFilter(Color.parseColor("#FEC35F"))
            tvResolution.setTextColor(Color.parseColor("#FEC35F"))
        } else {
            // Closing also hides the shared lineAdjust divider and the line speed group.
            tvResolution1.gone()
            tvResolution2.gone()
            tvResolution3.gone()
            lineAdjust.gone()
            groupLineSpeed.gone()
            triangleResolution.gone()
            ivResolution.applyColorFilter(Color.parseColor("#FFFFFF"))
            tvResolution.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}

fun ScanSplitFragment.showTimer(show: Boolean) {
    binding.detailAdjust.apply {
        if (show) {
            // Mirrors showResolution: opening the timer closes the resolution and line speed
            // sections first.
            showResolution(false)
            groupLineSpeed.gone()
            lineAdjust.show()
            btnStartTime3.show()
            btnStartTime5.show()
            btnStartTime10.show()
            triangleTimer.show()
            ivTimer.applyColorFilter(Color.parseColor("#FEC35F"))
            tvTimer.setTextColor(Color.parseColor("#FEC35F"))
        } else {
            btnStartTime3.gone()
            btnStartTime5.gone()
            btnStartTime10.gone()
            groupLineSpeed.gone()
            lineAdjust.gone()
            triangleTimer.gone()
            ivTimer.applyColorFilter(Color.parseColor("#FFFFFF"))
            tvTimer.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}

fun ScanSplitFragment.showLineSpeed(show: Boolean) {
    binding.detailAdjust.apply {
        if (show) {
            // Both other sections close before the line speed group and the shared lineAdjust
            // show.
            showResolution(false)
            showTimer(false)
            groupLineSpeed.show()
            lineAdjust.show()
            triangleLineSpeed.show()
            ivLineSpeed.applyColorFilter(Color.parseColor("#FEC35F"))
            tvLineSpeed.setTextColor(Color.parseColor("#FEC35F"))
        } else {
            groupLineSpeed.gone()
            lineAdjust.gone()
            triangleLineSpeed.gone()
            ivLineSpeed.applyColorFilter(Color.parseColor("#FFFFFF"))
            tvLineSpeed.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}

fun ScanSplitFragment.showBrightness() {
    binding.apply {
        triangleBrightness.show()
        detailBrightness.layoutBrightness.show()
    }
}

fun ScanSplitFragment.setUseFlash() {
    binding.apply {
        // The icon is picked from the old state before it flips. Off shows ic_flash_on and then
        // becomes on, and setFlash gets the new state.
        if (isOnFlash) ImageUtil.setImage(btnFlash, R.drawable.ic_flash_off)
        else ImageUtil.setImage(btnFlash, R.drawable.ic_flash_on)
        isOnFlash = !isOnFlash
        setFlash(isOnFlash)
    }

}

fun ScanSplitFragment.goneBrightness() {
    binding.apply {
        // Closing also resets the button tint, so callers such as setSelectOrientation leave no
        // stale highlight.
        btnBrightness.applyColorFilter(Color.parseColor("#FFFFFF"))
        triangleBrightness.gone()
        detailBrightness.layoutBrightness.gone()
    }
}

fun ScanSplitFragment.goneAdjust() {
    binding.apply {
        // Same as goneBrightness but for the adjust panel: resets the tint and hides the triangle
        // and the panel.
        btnAdjust.applyColorFilter(Color.parseColor("#FFFFFF"))
        triangleAdjust.gone()
        detailAdjust.layoutAdjust.gone()
    }
}

fun ScanSplitFragment.showAdjust() {
    binding.apply {
        triangleAdjust.show()
        detailAdjust.layoutAdjust.show()
    }
}

fun ScanSplitFragment.initBrightnessListener() {
    binding.apply {
        detailBrightness.sbBrightness.callBack(object : SeekBarBrightness.Listener {
            // While dragging, the brightness is only previewed and nothing is saved.
            override fun onProgress(progress: Int) {
                setBrightness(progress)
            }

            override fun onEnd(progress: Int) {
                // The value returned by setBrightness is saved, not the raw progress. The raw
                // progress is logged, and brightnessCheck marks a user change.
                prefUtil.brightnessSplit = setBrightness(progress)
                logParams("SplitScan_Brightness_Param") {
                    param("Brightness_Number", progress.toString())
                }
                brightnessCheck = true
            }
        })
    }
}

fun ScanSplitFragment.initLineSpeedListener() {
    binding.apply {
        detailAdjust.sbSpeedRed.setProgressListener(object :
            ProgressView.ProgressListener {
            override fun onEndTouch(progress: Float, progressValueUnit: Int) {
                // Stores units times 1000, for example 4 becomes 4000. setDefaultValue divides by
                // 1000 to put the bar back at 4.
                prefUtil.lineSpeedRed = progressValueUnit * 1000
                Log.e("TAG", "onEndTouch: sbSpeedRed")
                speedRedCheck = true

            }

            override fun onUpdateTouch(progress: Float, progressValueUnit: Int, isUsed: Boolean) {
                // Previews the red speed with the same times-1000 scaling. It is saved only on
                // onEndTouch.
                setLineSpeed(progressValueUnit * 1000)
            }
        })
        detailAdjust.sbSeedGreen.setProgressListener(object :
            ProgressView.ProgressListener {
            override fun onEndTouch(progress: Float, progressValueUnit: Int) {
                prefUtil.lineSpeedGreen = progressValueUnit * 1000
                speedGreenCheck = true
                Log.e("TAG", "onEndTouch: sbSeedGreen")
            }

            override fun onUpdateTouch(progress: Float, progressValueUnit: Int, isUsed: Boolean) {
                // The green slider passes null for the red argument and its own value, times 1000,
                // second.
                setLineSpeed(null, progressValueUnit * 1000)
            }

        })
    }
}
