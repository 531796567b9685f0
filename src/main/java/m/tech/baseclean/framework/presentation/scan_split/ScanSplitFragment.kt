/*
 * Hosts the split-scan camera screen and ties its camera to the fragment lifecycle. init checks
 * permissions, runs the setup helpers for sizes, clicks, brightness and line speed, loads a banner
 * and logs the show events. Each onResume, once permissions pass, sets up the camera, resets
 * defaults and updates the scan view, or pops the screen without them. onPause releases the camera
 * and onDestroyView cancels any pending countdown. The companion's typeScan and
 * currentOrientationScan are mutable and shared by all instances.
 */
package m.tech.baseclean.framework.presentation.scan_split

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

import com.daasuu.gpuv.camerarecorder.GPUCameraRecorder
import com.daasuu.gpuv.camerarecorder.LensFacing
import com.daasuu.gpuv.egl.filter.split.GlTimeWarpSplitScanFilter

import javax.inject.Inject

import m.tech.baseclean.databinding.FragmentScanSplitBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.scan.camera.CameraGLView
import m.tech.baseclean.framework.presentation.scan.camera.SizeVideo
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PermissionUtils
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.showRate

class ScanSplitFragment @Inject constructor(val prefUtil: PrefUtil) :
    BaseFragment<FragmentScanSplitBinding>(
        FragmentScanSplitBinding::inflate
    ) {

    companion object {
        const val TAG = "AppDebug"
        /**
         * It starts as image output. It can name the constant declared below because const values
         * are fixed at compile time.
         */
        var typeScan = ScanSplitFragment.TYPE_OUTPUT_IMAGE

        const val TYPE_OUTPUT_IMAGE = "camera"
        const val TYPE_OUTPUT_VIDEO = "video"

        const val SCAN_VERTICAL = "btnVertical"
        const val SCAN_HORIZONTAL = "btnHorizontal"

        var currentOrientationScan = SCAN_VERTICAL

        const val LINE_SPEED_TIME_MIN = 5000
        const val LINE_SPEED_TIME_MAX = 60000
    }

    var gpuCameraRecorder: GPUCameraRecorder? = null
    var lensFacing: LensFacing = LensFacing.FRONT
    var isSwipeLensFacing: Boolean = false
    var cameraView: CameraGLView? = null
    var timeWarpFilter = GlTimeWarpSplitScanFilter()
    var isCountDowning = false
    var countDownTimer: CountDownTimer? = null
    var isOnFlash = false

    /**
     * The default output size is portrait, with height larger than width.
     */
    var videoWidth = 1080
    var videoHeight = 1920

    var currentTimer = 0
    var currentResolution = 2
    var listSizeVideo: MutableList<SizeVideo> = mutableListOf()
    var handler = Handler(Looper.getMainLooper())
    var outputFile = ""

    var brightnessCheck = false
    var lineSpeedCheck = false
    var timerCheck = false
    var resolutionCheck = false
    var speedRedCheck = false
    var speedGreenCheck = false

    /**
     * This permission check passes empty callbacks, so nothing here reacts to its result. The
     * camera itself is set up in onResume.
     */
    override fun init(view: View) {
        activity?.let {
            PermissionUtils.checkPermissionAll(it, {}, {})
        }
        initSizeData()
        initOnClick()
        initBrightnessListener()
        initLineSpeedListener()

        loadBanner()
        logEvent("SplitScan_show")
        logEvent("SplitScan_view")
    }

    override fun subscribeObserver(view: View) {

    }

    override fun onResume() {
        super.onResume()

        // The camera is set up again on every resume once permissions are granted, matching the
        // release in onPause. Without permissions the fragment is popped.
        context?.let {
            PermissionUtils.checkPermissionAll(it, {
                setUpCamera()
                setDefaultValue()
                statusViewScan(true)
            }, {
                popBackStack()
            })
        }

        // The prompt needs all three flags. Both shared flags are cleared before it is shown, so a
        // later resume skips it, and the callback also clears the stored preference.
        if (Constance.isShowRate && Constance.allowShowRate && prefUtil.isShowRate) {
            Constance.isShowRate = false
            Constance.allowShowRate = false
            context?.let { it.showRate(lifecycle) {
                prefUtil.isShowRate = false
            } }
        }
    }

    override fun onPause() {
        // The camera is released before the superclass pauses the fragment.
        releaseCamera()
        super.onPause()
    }

    override fun onDestroyView() {
        // A countdown still running when the screen goes would start a scan on it.
        countDownTimer?.cancel()
        isCountDowning = false
        super.onDestroyView()
    }

    override fun screenName() = "open_screen_6"

}
