/*
 * Runs a camera scan screen. On init it checks permissions, prepares size data, wires click,
 * brightness and line-speed listeners, loads a banner and logs a show event. The camera follows
 * the resume cycle: onResume repeats the permission check and, on success, sets up the camera,
 * applies defaults and shows the scan view, while onPause releases it and onDestroyView stops any
 * pending countdown. Capture settings such as lens facing, flash, timer, resolution and output
 * path sit in mutable fields shared by the setup and click helpers.
 */
package m.tech.baseclean.framework.presentation.scan

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorder
import com.daasuu.gpuv.camerarecorder.LensFacing
import com.daasuu.gpuv.egl.filter.GlTimeWarpLineFilter
import m.tech.baseclean.databinding.FragmentScanBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.scan.camera.CameraGLView
import m.tech.baseclean.framework.presentation.scan.camera.SizeVideo
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PermissionUtils
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.showRate

class ScanFragment constructor(
    val prefUtil: PrefUtil
) :
    BaseFragment<FragmentScanBinding>(FragmentScanBinding::inflate) {
    override fun screenName(): String {
        return "open_screen_4"
    }

    override fun init(view: View) {
        // Both permission callbacks are empty here, so the camera is only set up by the check in
        // onResume.
        activity?.let {
            PermissionUtils.checkPermissionAll(it, {}, {})
        }
        initSizeData()
        initOnClick()
        initBrightnessListener()
        initLineSpeedListener()
        loadBanner()
        logEvent("Scan_show")

    }

    var gpuCameraRecorder: GPUCameraRecorder? = null
    var lensFacing = LensFacing.FRONT
    var isSwipeLensFacing = false
    var cameraView: CameraGLView? = null
    var timeWarpFilter = GlTimeWarpLineFilter()
    var isCountDowning = false
    var countDownTimer: CountDownTimer? = null
    var isOnFlash = false
    /**
     * The default output frame is 1080 wide by 1920 tall, a portrait size.
     */
    var videoWidth = 1080
    var videoHeight = 1920
    var currentTimer: Int = 0
    var currentResolution: Int = 2
    var listSizeVideo: MutableList<SizeVideo> = mutableListOf()
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    var outputFile: String = ""
    override fun onResume() {
        super.onResume()
        context?.let {
            // Camera setup runs only after the permission check passes and is repeated on every
            // resume, because onPause releases it. If permission is denied, the screen is popped.
            PermissionUtils.checkPermissionAll(it, {
                setUpCamera()
                setDefaultValue()
                statusViewScan(true)
            }) {
                popBackStack()
            }
        }
        // The rating prompt needs all three flags. Both static flags are cleared before the dialog
        // opens, so later resumes in the same process skip it, while the saved preference is
        // cleared only when the dialog's callback runs.
        if (Constance.isShowRate && Constance.allowShowRate && prefUtil.isShowRate) {
            Constance.isShowRate = false
            Constance.allowShowRate = false
            context?.let {
                it.showRate(lifecycle) {
                    prefUtil.isShowRate = false
                }
            }
        }
    }

    override fun onPause() {
        // The camera is released before the base class pauses, so it is never held while the
        // screen is not in front.
        releaseCamera()
        super.onPause()
    }

    override fun onDestroyView() {
        // A countdown still running when the screen goes would start a scan on it.
        countDownTimer?.cancel()
        isCountDowning = false
        super.onDestroyView()
    }

    override fun subscribeObserver(view: View) {
    }

    var brightnessCheck = false
    var lineSpeedCheck = false
    var timerCheck = false
    var resolutionCheck = false


    companion object {
        const val TYPE_OUTPUT_VIDEO = "video"
        const val TYPE_OUTPUT_IMAGE = "camera"
        const val LINE_SPEED_TIME_MAX = 60000
        const val LINE_SPEED_TIME_MIN = 5000
        const val TAG = "AppDebug"

        /**
         * Mutable companion values are shared by every instance, so a scan type or orientation
         * chosen once stays in effect for later ScanFragments.
         */
        var typeScan: String = TYPE_OUTPUT_IMAGE
        const val SCAN_HORIZONTAL = "btnHorizontal"
        const val SCAN_VERTICAL = "btnVertical"
        var currentOrientationScan: String = SCAN_VERTICAL
    }
}
