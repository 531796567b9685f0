/*
 * Drives the scan screen's controls as extension functions on ScanFragment. They restore saved
 * settings, wire click handlers, open and close the brightness and adjust panels, and switch the
 * layout between the idle state and the scanning state. Settings are kept in prefUtil when the
 * user picks them and read back by setDefaultValue. The mode is shared through
 * ScanFragment.typeScan ("camera" or "video"), and currentTimer and currentResolution are read by
 * the scan and resolution code. A scan tap hides the controls with statusViewScan(false), may
 * count down, then calls onStartScan; the save tap navigates to the preview screen.
 */
package m.tech.baseclean.framework.presentation.scan

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.daasuu.gpuv.camerarecorder.LensFacing
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.custom.SeekBarBrightness
import m.tech.baseclean.custom.SeekBarSpeed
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
 * Restores the saved line speed, brightness, orientation, mode labels and timer into the views.
 * Its setters have side effects: setSelectOrientation logs a tap event and closes both panels, and
 * setSelectedTimer sets timerCheck and writes the timer pref back, so a restore already counts as
 * a timer change for doneLog.
 */
fun ScanFragment.setDefaultValue() {
    // Maps the stored line speed (5000..60000) onto the 0..100 seek bar range
    val progress = (prefUtil.lineSpeed - ScanFragment.LINE_SPEED_TIME_MIN) * 100 /
        (ScanFragment.LINE_SPEED_TIME_MAX - ScanFragment.LINE_SPEED_TIME_MIN)

    // With the 5000..60000 range in the comment above, a stored 32500 gives (32500 - 5000) * 100 /
    // 55000 = 50. Integer division truncates. setLineSpeed gets this 0..100 progress, not the
    // stored value.
    binding.detailAdjust.sbSpeed.setProgress(progress)
    setLineSpeed(progress)

    val brightnessValue = prefUtil.brightness
    binding.detailBrightness.sbBrightness.setProgress(brightnessValue)
    setBrightness(brightnessValue)

    setSelectOrientation(ScanFragment.currentOrientationScan)

    setTypeScanView()

    // A null pref leaves the timer selection and currentTimer untouched.
    prefUtil.currentTimer?.let { setSelectedTimer(it) }
}

/**
 * The banner loads only when the device is online and no purchase is recorded. Offline without a
 * purchase, the banner is hidden but btnIap stays visible.
 */
fun ScanFragment.loadBanner() {
    if (isNetworkConnected() && !prefUtil.isIap) {
        showAdsBanner("ADMOB_Tips_Banner_Adaptive2", binding.bannerAds2, binding.bannerAds)
    } else {
        binding.bannerAds.gone()
        if (prefUtil.isIap) {
            binding.btnIap.gone()
        }
    }
}

fun ScanFragment.popBackStack() {
    logEvent("Scan_Back_Tap")
    // The result is set before any navigation, so the listener for KEY_ACTIVE_FRAGMENT gets 1
    // whether or not an interstitial is shown.
    setFragmentResult("KEY_ACTIVE_FRAGMENT", Bundle().apply { putInt("KEY_ACTIVE_FRAGMENT", 1) })
    if (Constance.newAds && !Constance.isPremium && !Constance.fromTrending) {
        // The first and third callbacks pop back to home and the other two do nothing. With
        // inclusive false, homeV2Fragment itself stays on the back stack.
        showAdInter(
            "ADMOB_ChungID_Interstitial",
            7000L,
            { findNavController().popBackStack(R.id.homeV2Fragment, false) },
            {},
            { findNavController().popBackStack(R.id.homeV2Fragment, false) },
            {},
            "open_screen_3",
        )
    } else {
        findNavController().popBackStack(R.id.homeV2Fragment, false)
    }
}

fun ScanFragment.initOnClick() {
    if (prefUtil.isIap) {
        binding.btnIap.gone()
    }
    binding.btnIap.setPreventDoubleClickScaleItemView {
        logEvent("IAP_Scan_Icon_Tap")
        Constance.iapName = "IAP_Scan_Icon"
        activity?.let { activity -> context?.let { context -> showDialogIap(context, activity, lifecycle, {}, {}, {}) } }
    }
    // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
    // System back and btnBack both go through popBackStack and behave the same.
    activity?.onBackPressedDispatcher?.let {
        it.addCallback(
            viewLifecycleOwner,
            onBackPressed = {
                popBackStack()
            },
        )
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        popBackStack()
    }

    // onClickSave navigates first. The event is then chosen from typeScan, which the navigation
    // does not change here.
    binding.btnSave.setPreventDoubleClickScaleItemView {
        onClickSave()
        if (ScanFragment.typeScan == "video") {
            logEvent("Scan_Video_Done_Tap")
        } else {
            logEvent("Scan_Photo_Done_Tap")
        }
    }

    // A tap while the brightness triangle is visible closes the panel. Otherwise setSelectedMain
    // opens brightness and closes adjust.
    binding.btnBrightness.setPreventDoubleClickScaleItemView {
        if (binding.triangleBrightness.isShow()) {
            goneBrightness()
        } else {
            logEvent("Scan_Brightness_Tap")
            setSelectedMain("btnBrightness")
        }
    }

    // Flash is toggled only on the back lens. The toast sits in runCatching, so a failure such as
    // getString on a detached fragment is dropped instead of crashing.
    binding.btnFlash.setPreventDoubleClickScaleView {
        if (lensFacing == LensFacing.BACK) {
            logEvent("Scan_Flash_Tap")
            setUseFlash()
        } else {
            runCatching {
                Toast.makeText(context, getString(R.string.flash_only_works_with_rear_camera), Toast.LENGTH_SHORT,).show()
            }
        }
    }

    binding.btnAdjust.setPreventDoubleClickScaleItemView {
        if (binding.triangleAdjust.isShow()) {
            goneAdjust()
        } else {
            logEvent("Scan_Edit_Tap")
            setSelectedMain("btnAdjust")
        }
    }

    binding.btnHorizontal.setPreventDoubleClickScaleItemView {
        setSelectOrientation("btnHorizontal")
    }

    binding.btnVertical.setPreventDoubleClickScaleItemView {
        setSelectOrientation("btnVertical")
    }
    // Registers the adjust-panel and scan-button handlers, then shows the idle layout.
    onClickAdjust()
    onClickTypeScan()
    statusViewScan(true)
}

/**
 * resetTimeWarp runs before leaving for preview. The first MediaInfo argument is true only in
 * video mode.
 */
fun ScanFragment.onClickSave() {
    resetTimeWarp()
    safeNav(
        R.id.scanFragment,
        ScanFragmentDirections.actionScanFragmentToPreviewFragment(
            MediaInfo(
                ScanFragment.typeScan == "video",
                outputFile,
                videoWidth,
                videoHeight,
            ),
        ),
    )
}

/**
 * Sends each change flag as a string. The flags become true when the user finishes a brightness or
 * line speed drag, and when setSelectedTimer or setCurrentResolution runs, which includes the
 * restore done by setDefaultValue and initSizeData.
 */
fun ScanFragment.doneLog() {
    logParams("Scan_Brightness_Param") {
        param("Brightness_Check", brightnessCheck.toString())
    }

    logParams("Scan_Edit_Linespeed_Param") {
        param("Linespeed_Check", lineSpeedCheck.toString())
    }

    logParams("Scan_Edit_Timer_Param") {
        param("Timer_Check", timerCheck.toString())
    }

    logParams("Scan_Edit_Resolution_Param") {
        param("Resolution_Check", resolutionCheck.toString())
    }
}

/**
 * true passes btnScan to inv and enables btnSave with the selected tick; false disables btnSave
 * with the unselected tick and leaves btnScan as it is.
 */
fun ScanFragment.updateStatusSave(isCanSelected: Boolean) {
    if (isCanSelected) {
        binding.btnScan.inv()
        binding.btnSave.isEnabled = true
        ImageUtil.setImage(binding.btnSave, R.drawable.ic_tick_selected)
    } else {
        ImageUtil.setImage(binding.btnSave, R.drawable.ic_tick_unselected)
        binding.btnSave.isEnabled = false
    }
}

fun ScanFragment.onClickTypeScan() {
    // The 1000 ms guard limits repeat taps. Scan_Start_Tap is logged on every tap, including the
    // one that stops recording.
    binding.btnScan.setPreventDoubleClickScaleItemView(1000L) {
        logEvent("Scan_Start_Tap")
        if (timeWarpFilter.isScan) {
            logEvent("Scan_Video_Stop_Tap")
            stopRecorder()
        } else {
            // The scanning layout is applied and save is disabled before the timer check, so a
            // countdown already shows the scanning layout.
            statusViewScan(false)
            updateStatusSave(false)
            if (currentTimer == 0) {
                onStartScan()
            } else {
                // The flag stops a second tap during a countdown from starting another timer.
                if (isCountDowning == false) {
                    isCountDowning = true
                    binding.tvCountDown.show()
                    // The remaining time is counted down by 200 per tick instead of reading
                    // millisUntilFinished.
                    var timeRemaining = currentTimer * 1000L
                    val timeScan = currentTimer * 1000L

                    // Counts down before the scan starts
                    countDownTimer = object : CountDownTimer(timeScan, 200) {
                        override fun onTick(millisUntilFinished: Long) {
                            timeRemaining -= 200
                            binding.tvCountDown.text = (timeRemaining / 1000 + 1).toString()
                        }

                        override fun onFinish() {
                            // The flag is cleared before onStartScan, so a later tap can start a
                            // new countdown.
                            isCountDowning = false
                            binding.tvCountDown.inv()
                            onStartScan()
                        }
                    }.start()

                }
            }
        }
    }

    binding.btnFlipCamera.setPreventDoubleClickScaleItemView(500L) {
        // The argument is whether the current lens is BACK.
        swipeCamera(lensFacing == LensFacing.BACK)
        logEvent("Scan_SwitchCam_Tap")
    }

    binding.btnType2.setPreventDoubleClickScaleItemView(500L) {
        updateTypeScan()
    }
}

/**
 * true restores the idle controls. false hides every control except the scan button and save, and
 * also collapses both panels and their triangles. In camera mode btnScan is hidden during a scan;
 * in video mode it shows the recording icon so it can be tapped to stop.
 */
fun ScanFragment.statusViewScan(isVisible: Boolean) {
    binding.btnScan.show()
    if (isVisible) {
        binding.btnSave.gone()
        binding.tvTitle.show()
        binding.btnBack.show()
        binding.btnBrightness.show()
        binding.btnFlash.show()
        binding.btnAdjust.show()
        binding.btnScan.show()
        binding.btnType1.show()
        binding.btnType2.show()
        binding.btnFlipCamera.show()
        binding.tabOrientation.show()
        binding.bottomViewScan.show()
        // Only the video icon is set here. The camera icon comes from setTypeScanView or
        // updateTypeScan.
        if (ScanFragment.typeScan == "video") {
            ImageUtil.setImage(binding.btnScan, R.drawable.ic_record_video)
        }
        // btnIap comes back only when no purchase is recorded.
        if (!prefUtil.isIap) {
            binding.btnIap.show()
        }
    } else {
        binding.btnSave.show()
        binding.tvTitle.gone()
        binding.btnBack.gone()
        binding.btnBrightness.gone()
        binding.btnFlash.gone()
        binding.btnAdjust.gone()
        binding.btnType1.gone()
        binding.btnType2.gone()
        binding.btnFlipCamera.gone()
        binding.btnIap.gone()
        binding.tabOrientation.gone()
        binding.detailAdjust.layoutAdjust.gone()
        binding.detailBrightness.layoutBrightness.gone()
        binding.triangleAdjust.gone()
        binding.triangleBrightness.gone()
        binding.bottomViewScan.inv()
        if (ScanFragment.typeScan == "video") {
            ImageUtil.setImage(binding.btnScan, R.drawable.ic_recording)
        } else {
            binding.btnScan.gone()
        }
    }
}

fun ScanFragment.onStartScan() {
    // The flags are logged on each scan start, before recording begins.
    doneLog()
    recorder()
}

/**
 * Toggles typeScan. Any value other than "camera" switches to camera. btnType1 shows the new mode
 * and btnType2 shows the mode the next tap switches to.
 */
fun ScanFragment.updateTypeScan() {
    if (ScanFragment.typeScan == "camera") {
        binding.btnType1.text = getString(R.string.video)
        binding.btnType2.text = getString(R.string.camera)
        ImageUtil.setImage(binding.btnScan, R.drawable.ic_record_video)
        ScanFragment.typeScan = "video"
        logEvent("Scan_Video_Tap")
    } else {
        ImageUtil.setImage(binding.btnScan, R.drawable.ic_camera)
        binding.btnType1.text = getString(R.string.camera)
        binding.btnType2.text = getString(R.string.video)
        ScanFragment.typeScan = "camera"
        logEvent("Scan_Camera_Tap")
    }
}

/**
 * Redraws the labels and scan icon from typeScan without changing it.
 */
fun ScanFragment.setTypeScanView() {
    if (ScanFragment.typeScan == "video") {
        binding.btnType1.text = getString(R.string.video)
        binding.btnType2.text = getString(R.string.camera)
        ImageUtil.setImage(binding.btnScan, R.drawable.ic_record_video)
    } else {
        ImageUtil.setImage(binding.btnScan, R.drawable.ic_camera)
        binding.btnType1.text = getString(R.string.camera)
        binding.btnType2.text = getString(R.string.video)
    }
}

fun ScanFragment.onClickAdjust() {
    binding.detailAdjust.btnLineSpeed.setPreventDoubleClickScaleItemView {
        setSelectedDetailAdjust("btnLineSpeed")
        logEvent("Scan_Edit_Linespeed_Tap")
    }
    binding.detailAdjust.btnTimer.setPreventDoubleClickScaleItemView {
        logEvent("Scan_Edit_Timer_Tap")
        setSelectedDetailAdjust("btnTimer")
    }
    binding.detailAdjust.btnResolution.setPreventDoubleClickScaleItemView {
        logEvent("Scan_Edit_Resolution_Tap")
        setSelectedDetailAdjust("btnResolution")
    }
    onClickResolution()
    onClickTimer()
}

/**
 * Tapping the timer that is already selected clears it. For example, with currentTimer 5, tapping
 * btnStartTime5 passes "not_use_timer", which reaches the else branch and sets 0, so the next scan
 * starts at once.
 */
fun ScanFragment.onClickTimer() {
    binding.detailAdjust.btnStartTime3.setPreventDoubleClickScaleItemView {
        if (currentTimer == 3) {
            setSelectedTimer("not_use_timer")
        } else {
            setSelectedTimer("btnStartTime3")
        }
    }

    binding.detailAdjust.btnStartTime5.setPreventDoubleClickScaleItemView {
        if (currentTimer == 5) {
            setSelectedTimer("not_use_timer")
        } else {
            setSelectedTimer("btnStartTime5")
        }
    }

    binding.detailAdjust.btnStartTime10.setPreventDoubleClickScaleItemView {
        if (currentTimer == 10) {
            setSelectedTimer("not_use_timer")
        } else {
            setSelectedTimer("btnStartTime10")
        }
    }
}

fun ScanFragment.onClickResolution() {
    binding.detailAdjust.tvResolution1.setPreventDoubleClickScaleItemView {
        setSelectedResolution("tvResolution1")
    }
    binding.detailAdjust.tvResolution2.setPreventDoubleClickScaleItemView {
        setSelectedResolution("tvResolution2")
    }
    binding.detailAdjust.tvResolution3.setPreventDoubleClickScaleItemView {
        setSelectedResolution("tvResolution3")
    }
}

/**
 * The saved index is used only if it is not above currentResolution as it stands after
 * getSizeSupport. For example, saved 2 and current 1 keeps 1.
 */
fun ScanFragment.initSizeData() {
    getSizeSupport()
    if (prefUtil.currentResolution <= currentResolution) {
        currentResolution = prefUtil.currentResolution
    }

    // Index 0 builds "tvResolution1". This also saves the index and sets resolutionCheck before
    // the labels below are filled in.
    setSelectedResolution("tvResolution${currentResolution + 1}")
    // Only as many labels as listSizeVideo has entries, up to three, get a size name.
    if (listSizeVideo.size > 0) {
        binding.detailAdjust.tvResolution1.text = listSizeVideo[0].name
    }
    if (listSizeVideo.size > 1) {
        binding.detailAdjust.tvResolution2.text = listSizeVideo[1].name
    }
    if (listSizeVideo.size > 2) {
        binding.detailAdjust.tvResolution3.text = listSizeVideo[2].name
    }
}

/**
 * Stores the choice in the companion, resets both buttons to no background and the regular font,
 * and closes both panels. It then marks the chosen button with bg_border_58 and the bold font.
 * Fonts load through resources.getFont on API 26 and up, or ResourcesCompat below, where a null
 * context skips them. Any other type leaves both buttons plain and calls neither setTypeScanView
 * nor logEvent.
 */
fun ScanFragment.setSelectOrientation(type: String) {
    ScanFragment.currentOrientationScan = type
    binding.btnHorizontal.background = null
    binding.btnVertical.background = null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        binding.btnVertical.typeface = resources.getFont(R.font.quicksand_regular)
        binding.btnHorizontal.typeface = resources.getFont(R.font.quicksand_regular)
    } else {
        context?.let {
            binding.btnVertical.typeface = ResourcesCompat.getFont(it, R.font.quicksand_regular)
            binding.btnHorizontal.typeface = ResourcesCompat.getFont(it, R.font.quicksand_regular)
        }
    }

    goneBrightness()
    goneAdjust()
    if (type == "btnHorizontal") {
        binding.btnHorizontal.setBackgroundResource(R.drawable.bg_border_58)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.btnHorizontal.typeface = resources.getFont(R.font.quicksand_bold)
        } else {
            context?.let { binding.btnHorizontal.typeface = ResourcesCompat.getFont(it, R.font.quicksand_bold) }
        }
        setTypeScanView(true)
        logEvent("Scan_Horizontal_Tap")
    } else if (type == "btnVertical") {
        binding.btnVertical.setBackgroundResource(R.drawable.bg_border_58)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.btnVertical.typeface = resources.getFont(R.font.quicksand_bold)
        } else {
            context?.let { binding.btnVertical.typeface = ResourcesCompat.getFont(it, R.font.quicksand_bold) }
        }
        setTypeScanView(false)
        logEvent("Scan_Vertical_Tap")
    }
}

/**
 * Whites both icons and closes both panels, then opens only the requested one and tints its icon
 * #FEC35F. Any other type leaves everything closed.
 */
fun ScanFragment.setSelectedMain(type: String) {
    binding.btnAdjust.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.btnBrightness.applyColorFilter(Color.parseColor("#FFFFFF"))
    goneBrightness()
    goneAdjust()

    if (type == "btnBrightness") {
        showBrightness()
        binding.btnBrightness.applyColorFilter(Color.parseColor("#FEC35F"))
    } else if (type == "btnAdjust") {
        showAdjust()
        binding.btnAdjust.applyColorFilter(Color.parseColor("#FEC35F"))
    }
}

/**
 * Whites all three tabs and hides their triangles, then toggles the chosen section. The visibility
 * of one of its views decides the direction: if sbSpeed is already shown, a Line Speed tap passes
 * false and closes it.
 */
fun ScanFragment.setSelectedDetailAdjust(type: String) {
    binding.detailAdjust.ivLineSpeed.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.tvLineSpeed.setTextColor(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.ivTimer.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.tvTimer.setTextColor(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.ivResolution.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.tvResolution.setTextColor(Color.parseColor("#FFFFFF"))

    binding.detailAdjust.triangleLineSpeed.gone()
    binding.detailAdjust.triangleTimer.gone()
    binding.detailAdjust.triangleResolution.gone()
    when (type) {
        "btnLineSpeed" -> {
            showLineSpeed(!binding.detailAdjust.sbSpeed.isShow())
        }

        "btnTimer" -> {
            showTimer(!binding.detailAdjust.btnStartTime3.isShow())
        }

        "btnResolution" -> {
            showResolution(!binding.detailAdjust.tvResolution1.isShow())
        }
    }
}

/**
 * Saves the type string as given, then maps it to seconds. Any unknown tag, including
 * "not_use_timer", sets 0 and highlights nothing. Each nonzero choice logs its seconds.
 */
fun ScanFragment.setSelectedTimer(type: String) {
    timerCheck = true
    binding.detailAdjust.ivStartTime3.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.tvStartTime3.setTextColor(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.ivStartTime5.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.tvStartTime5.setTextColor(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.ivStartTime10.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.tvStartTime10.setTextColor(Color.parseColor("#FFFFFF"))

    updateCurrentTimer(type)

    when (type) {
        "btnStartTime3" -> {
            currentTimer = 3
            binding.detailAdjust.ivStartTime3.applyColorFilter(Color.parseColor("#FEC35F"))
            binding.detailAdjust.tvStartTime3.setTextColor(Color.parseColor("#FEC35F"))
            logParams("Scan_Edit_Timer_Param") {
                param("Timer_Number", "3")
            }
        }
        "btnStartTime5" -> {
            currentTimer = 5
            binding.detailAdjust.ivStartTime5.applyColorFilter(Color.parseColor("#FEC35F"))
            binding.detailAdjust.tvStartTime5.setTextColor(Color.parseColor("#FEC35F"))
            logParams("Scan_Edit_Timer_Param") {
                param("Timer_Number", "5")
            }
        }
        "btnStartTime10" -> {
            currentTimer = 10
            binding.detailAdjust.ivStartTime10.applyColorFilter(Color.parseColor("#FEC35F"))
            binding.detailAdjust.tvStartTime10.setTextColor(Color.parseColor("#FEC35F"))
            logParams("Scan_Edit_Timer_Param") {
                param("Timer_Number", "10")
            }
        }
        else -> {
            currentTimer = 0
        }
    }
}

/**
 * The pref holds the button tag, not seconds. setDefaultValue passes it back to setSelectedTimer.
 */
fun ScanFragment.updateCurrentTimer(type: String) { prefUtil.currentTimer = type }

/**
 * Maps the tag to index 0..2 and saves it. changeResolution runs only when the index fits
 * listSizeVideo: with two entries and "tvResolution3", the third label is highlighted and saved
 * but the resolution is not changed. An unknown tag keeps the old index and re-applies it.
 */
fun ScanFragment.setSelectedResolution(type: String) {
    binding.detailAdjust.tvResolution1.setTextColor(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.tvResolution2.setTextColor(Color.parseColor("#FFFFFF"))
    binding.detailAdjust.tvResolution3.setTextColor(Color.parseColor("#FFFFFF"))
    when (type) {
        "tvResolution1" -> {
            setCurrentResolution(0)
            binding.detailAdjust.tvResolution1.setTextColor(Color.parseColor("#FEC35F"))
        }
        "tvResolution2" -> {
            setCurrentResolution(1)
            binding.detailAdjust.tvResolution2.setTextColor(Color.parseColor("#FEC35F"))
        }
        "tvResolution3" -> {
            setCurrentResolution(2)
            binding.detailAdjust.tvResolution3.setTextColor(Color.parseColor("#FEC35F"))
        }
    }
    if (currentResolution < listSizeVideo.size) {
        changeResolution(listSizeVideo[currentResolution].width, listSizeVideo[currentResolution].height)
    }
}

/**
 * The index is saved and flagged before the bounds check. Only the log is skipped when the
 * position is past the list, and runCatching drops any failure from it.
 */
fun ScanFragment.setCurrentResolution(position: Int) {
    currentResolution = position
    prefUtil.currentResolution = position
    resolutionCheck = true
    runCatching {
        if (position < listSizeVideo.size) {
            logParams("Scan_Edit_Resolution_Param") {
                param("Resolution_Number", listSizeVideo[position].name)
            }
        }
    }
}

/**
 * Showing resolution first closes the timer section. That call hides sbSpeed and lineAdjust, so
 * lineAdjust must be shown again after it. sbSpeed is set invisible rather than gone, so it keeps
 * its space.
 */
fun ScanFragment.showResolution(show: Boolean) {
    if (show) {
        showTimer(false)
        binding.detailAdjust.sbSpeed.inv()
        binding.detailAdjust.lineAdjust.show()
        binding.detailAdjust.tvResolution1.show()
        binding.detailAdjust.tvResolution2.show()
        binding.detailAdjust.tvResolution3.show()
        binding.detailAdjust.triangleResolution.show()
        binding.detailAdjust.ivResolution.applyColorFilter(Color.parseColor("#FEC35F"))
        binding.detailAdjust.tvResolution.setTextColor(Color.parseColor("#FEC35F"))
    } else {
        binding.detailAdjust.tvResolution1.gone()
        binding.detailAdjust.tvResolution2.gone()
        binding.detailAdjust.tvResolution3.gone()
        binding.detailAdjust.lineAdjust.gone()
        binding.detailAdjust.sbSpeed.gone()
        binding.detailAdjust.triangleResolution.gone()
        binding.detailAdjust.ivResolution.applyColorFilter(Color.parseColor("#FFFFFF"))
        binding.detailAdjust.tvResolution.setTextColor(Color.parseColor("#FFFFFF"))
    }
}

/**
 * Mirrors showResolution: closing resolution hides lineAdjust, which is then shown again. Closing
 * hides sbSpeed and lineAdjust even when another section opened them, so callers that show a
 * section must do so after closing the others.
 */
fun ScanFragment.showTimer(show: Boolean) {
    if (show) {
        showResolution(false)
        binding.detailAdjust.sbSpeed.inv()
        binding.detailAdjust.lineAdjust.show()
        binding.detailAdjust.btnStartTime3.show()
        binding.detailAdjust.btnStartTime5.show()
        binding.detailAdjust.btnStartTime10.show()
        binding.detailAdjust.triangleTimer.show()
        binding.detailAdjust.ivTimer.applyColorFilter(Color.parseColor("#FEC35F"))
        binding.detailAdjust.tvTimer.setTextColor(Color.parseColor("#FEC35F"))
    } else {
        binding.detailAdjust.btnStartTime3.gone()
        binding.detailAdjust.btnStartTime5.gone()
        binding.detailAdjust.btnStartTime10.gone()
        binding.detailAdjust.sbSpeed.gone()
        binding.detailAdjust.lineAdjust.gone()
        binding.detailAdjust.triangleTimer.gone()
        binding.detailAdjust.ivTimer.applyColorFilter(Color.parseColor("#FFFFFF"))
        binding.detailAdjust.tvTimer.setTextColor(Color.parseColor("#FFFFFF"))
    }
}

/**
 * Both close calls hide sbSpeed and lineAdjust, so they must run before these are shown. In the
 * other order the slider would disappear.
 */
fun ScanFragment.showLineSpeed(show: Boolean) {
    if (show) {
        showResolution(false)
        showTimer(false)
        binding.detailAdjust.sbSpeed.show()
        binding.detailAdjust.lineAdjust.show()
        binding.detailAdjust.triangleLineSpeed.show()
        binding.detailAdjust.ivLineSpeed.applyColorFilter(Color.parseColor("#FEC35F"))
        binding.detailAdjust.tvLineSpeed.setTextColor(Color.parseColor("#FEC35F"))
    } else {
        binding.detailAdjust.sbSpeed.gone()
        binding.detailAdjust.lineAdjust.gone()
        binding.detailAdjust.triangleLineSpeed.gone()
        binding.detailAdjust.ivLineSpeed.applyColorFilter(Color.parseColor("#FFFFFF"))
        binding.detailAdjust.tvLineSpeed.setTextColor(Color.parseColor("#FFFFFF"))
    }
}

/**
 * Only shows the views. The icon tint is set by setSelectedMain.
 */
fun ScanFragment.showBrightness() {
    binding.triangleBrightness.show()
    binding.detailBrightness.layoutBrightness.show()
}

/**
 * The icon is chosen from the old state before the flag flips. Starting from off: the on icon is
 * set, isOnFlash becomes true, and setFlash(true) is called.
 */
fun ScanFragment.setUseFlash() {
    if (isOnFlash) {
        ImageUtil.setImage(binding.btnFlash, R.drawable.ic_flash_off)
    } else {
        ImageUtil.setImage(binding.btnFlash, R.drawable.ic_flash_on)
    }
    isOnFlash = !isOnFlash
    setFlash(isOnFlash)

}

/**
 * Also resets the icon tint, so the button matches the closed panel.
 */
fun ScanFragment.goneBrightness() {
    binding.btnBrightness.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.triangleBrightness.gone()
    binding.detailBrightness.layoutBrightness.gone()
}

/**
 * Resets the adjust icon tint together with hiding the panel.
 */
fun ScanFragment.goneAdjust() {
    binding.btnAdjust.applyColorFilter(Color.parseColor("#FFFFFF"))
    binding.triangleAdjust.gone()
    binding.detailAdjust.layoutAdjust.gone()
}

fun ScanFragment.showAdjust() {
    binding.triangleAdjust.show()
    binding.detailAdjust.layoutAdjust.show()
}

/**
 * Drags apply the brightness live without saving. On release, the value setBrightness returns is
 * stored, and setDefaultValue later feeds it back as seek bar progress. Only the release sets
 * brightnessCheck.
 */
fun ScanFragment.initBrightnessListener() {
    binding.detailBrightness.sbBrightness.callBack(
        object : SeekBarBrightness.Listener {
            override fun onProgress(progress: Int) {
                setBrightness(progress)
            }

            override fun onEnd(progress: Int) {
                prefUtil.brightness = setBrightness(progress)
                logParams("Scan_Brightness_Param") {
                    param("Brightness_Number", progress.toString())
                }
                brightnessCheck = true
            }
        }
    )
}

/**
 * Drags apply the line speed live. Only the release saves it and sets lineSpeedCheck.
 */
fun ScanFragment.initLineSpeedListener() {
    binding.detailAdjust.sbSpeed.callBack(
        object : SeekBarSpeed.Listener {
            override fun onProgress(progress: Int) {
                setLineSpeed(progress)
            }

            override fun onEnd(progress: Int) {
                // The value setLineSpeed returns is saved. setDefaultValue reads it back with the
                // 5000..60000 mapping.
                prefUtil.lineSpeed = setLineSpeed(progress)
                logParams("Scan_Edit_Linespeed_Param") {
                    param("Linespeed_Number", progress.toString())
                }
                lineSpeedCheck = true
            }
        }
    )
}
