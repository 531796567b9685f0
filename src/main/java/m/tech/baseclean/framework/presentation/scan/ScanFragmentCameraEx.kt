/*
 * Extension functions that give ScanFragment a camera preview, a sweeping time-warp line filter,
 * and video recording or still capture that saves into Constance.FOLDER_PATH. setUpCamera builds
 * the CameraGLView and the recorder and wires their callbacks. recorder() starts a scan, and the
 * filter's onEnd callback then stops the recording or captures a frame. The saved path lands in
 * outputFile and updateStatusSave(true) runs on the fragment handler. The functions share the
 * fragment's gpuCameraRecorder, cameraView, timeWarpFilter, videoWidth/videoHeight, lensFacing and
 * isSwipeLensFacing, so size and lens must be set before setUpCamera reads them.
 */
package m.tech.baseclean.framework.presentation.scan

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast

import com.daasuu.gpuv.camerarecorder.CameraRecordListener
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorderBuilder
import com.daasuu.gpuv.camerarecorder.LensFacing
import com.daasuu.gpuv.egl.filter.GlTimeWarpLineFilter

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import m.tech.baseclean.R
import m.tech.baseclean.framework.presentation.scan.camera.CameraGLView
import m.tech.baseclean.framework.presentation.scan.camera.SizeEncoderUtils
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.DeviceDimensionsHelper
import m.tech.baseclean.util.FileUtils

/**
 * Builds the recorder from the current videoWidth, videoHeight, lensFacing, timeWarpFilter and
 * stored brightness, so later changes to those fields need a live-recorder call or a rebuild. Any
 * Throwable during setup is swallowed, leaving gpuCameraRecorder possibly null.
 */
fun ScanFragment.setUpCamera() {
    try {
        resetTimeWarp()
        cameraView = CameraGLView(context)
        binding.groupCamera.addView(cameraView)
        cameraView?.setTouchListener(object : CameraGLView.TouchListener {
            override fun onTouch(event: MotionEvent?, width: Int, height: Int) {
                if (event != null) {
                    // Any non-null touch triggers autofocus; the touch position and view size are
                    // not used.
                    gpuCameraRecorder?.changeAutoFocus()
                }
            }
        })

        // Video
        gpuCameraRecorder = GPUCameraRecorderBuilder(activity, cameraView)
            .cameraRecordListener(object : CameraRecordListener {
                override fun onGetFlashSupport(flashSupport: Boolean) {}
                override fun onRecordComplete() {
                }

                override fun onRecordStart() {
                    // In video mode recorder() only starts recording, so the line sweep begins
                    // here once the recorder reports it has started.
                    startScan()
                }

                override fun onError(exception: java.lang.Exception) {
                    handler.post {
                        Toast.makeText(
                            context,
                            getString(R.string.error_can_not_save_file),
                            Toast.LENGTH_LONG
                        ).show()
                        statusViewScan(true)
                    }
                }

                override fun onCameraThreadFinish() {
                    // isSwipeLensFacing is set only by swipeCamera, so only a lens switch rebuilds
                    // the camera here, 100 ms later on the main looper. The flag is cleared in
                    // every case.
                    if (isSwipeLensFacing) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            setUpCamera()
                        }, 100L)
                    }
                    isSwipeLensFacing = false
                }

                override fun onVideoFileReady(filePath: String?) {
                    // A null path or a file that does not exist on disk is treated like a
                    // recording error.
                    if (filePath == null || !File(filePath).exists()) {
                        handler.post {
                            Toast.makeText(
                                context,
                                getString(R.string.error_can_not_save_file),
                                Toast.LENGTH_LONG
                            ).show()
                            statusViewScan(true)
                        }
                    } else {
                        handler.post {
                            outputFile = filePath
                            updateStatusSave(true)
                        }
                    }
                }

                override fun onCaptureScreen(bitmap: Bitmap?) {
                    bitmap?.let {
                        // The bitmap is written on the IO dispatcher, and both save callbacks hop
                        // back through the handler before touching UI or outputFile. A null bitmap
                        // is ignored with no error shown.
                        CoroutineScope(Dispatchers.IO).launch {
                            FileUtils.saveImage(
                                bitmap, getFileImagePath(),
                                { filePath: String ->
                                    handler.post {
                                        outputFile = filePath
                                        updateStatusSave(true)
                                    }
                                },
                                {
                                    handler.post {
                                        Toast.makeText(
                                            context, getString(R.string.error_can_not_save_file),
                                            Toast.LENGTH_LONG
                                        ).show()
                                        statusViewScan(true)
                                    }
                                }
                            )
                        }
                    }

                }
            }
            )
            .videoSize(videoWidth, videoHeight)
            .cameraSize(videoWidth, videoHeight)
            .lensFacing(lensFacing)
            .filter(timeWarpFilter)
            .brightness(prefUtil.brightness)
            .build()

        timeWarpFilter.setCallback(object : GlTimeWarpLineFilter.Callback {
            override fun onStart() {
            }

            override fun onEnd() {
                // When the sweep finishes, video mode stops recording; any other typeScan captures
                // the frame after 300 ms.
                if (ScanFragment.typeScan == "video") {
                    stopRecorder()
                } else {
                    handler.postDelayed({
                        captureView()
                    }, 300)
                }
            }

            override fun onUpdateProgress(percentage: Float) {
            }
        })
    } catch (e: Throwable) {
    }
}

fun ScanFragment.captureView() {
    gpuCameraRecorder?.captureScreen()
}

fun ScanFragment.stopRecorder() {
    gpuCameraRecorder?.stop()
    timeWarpFilter.pause()
}

fun ScanFragment.recorder() {
    if (ScanFragment.typeScan == "video") {
        // Both branches mark the result as unsaved until a file path arrives through the recorder
        // callbacks.
        gpuCameraRecorder?.start(getFileVideoPath())
    } else {
        startScan()
    }
    updateStatusSave(false)
}

fun ScanFragment.startScan() {
    // The filter is started 200 ms later on the main looper, not immediately.
    Handler(Looper.getMainLooper()).postDelayed({
        timeWarpFilter.start()
    }, 200L)
}

fun ScanFragment.resetTimeWarp() {
    timeWarpFilter.reset()
}

fun ScanFragment.releaseCamera() {
    // Teardown runs on the main looper. It removes the view, pauses it, then stops and releases
    // the recorder. If any step throws, the filter reset and statusViewScan(true) below still run.
    Handler(Looper.getMainLooper()).post {
        try {
            binding.groupCamera.removeAllViews()
            cameraView?.onPause()
            cameraView = null
            gpuCameraRecorder?.let {
                it.stop()
                it.release()
                gpuCameraRecorder = null
            }

        } catch (e: Throwable) {
        }

        timeWarpFilter.reset()
        statusViewScan(true)
    }

}

fun ScanFragment.swipeCamera(isFront: Boolean) {
    lensFacing = if (isFront) {
        LensFacing.FRONT
    } else {
        LensFacing.BACK
    }
    // The flag must be set before releaseCamera so that onCameraThreadFinish rebuilds the camera
    // with the new lensFacing.
    isSwipeLensFacing = true
    releaseCamera()
}

fun ScanFragment.setTypeScanView(isHorizontal: Boolean) {
    resetTimeWarp()
    if (isHorizontal) {
        // Horizontal maps to scan type 0 and vertical to 1, after the sweep has been reset.
        timeWarpFilter.setTypeScan(0)
    } else {
        timeWarpFilter.setTypeScan(1)
    }
}

fun ScanFragment.setFlash(isOnFlash: Boolean) {
    gpuCameraRecorder?.let {
        // Flash is handled only for the back lens; with the front lens nothing is toggled or
        // logged.
        if (lensFacing == LensFacing.BACK) {
            if (it.isFlashSupport()) {
                it.switchFlashMode()
                it.changeAutoFocus()
                logParams("Scan_Flash_Param") {
                    param("Flash_Check", "true")
                }

                // Counts only the times the flash mode was actually switched.
                Constance.flashCount += 1
            } else {
                logParams("Scan_Flash_Param") {
                    param("Flash_Check", "false")
                }
            }
        }
    }
}

fun ScanFragment.setLineSpeed(value: Int): Int {
    // Maps value 0..100 linearly onto the speed range with integer arithmetic and no clamping. For
    // a range of 1000 to 5000, value 50 gives 1000 + 4000*50/100 = 3000, and value 0 gives the
    // minimum.
    val valueSpeed = ScanFragment.LINE_SPEED_TIME_MIN +
        ((ScanFragment.LINE_SPEED_TIME_MAX - ScanFragment.LINE_SPEED_TIME_MIN) * value / 100)
    timeWarpFilter.setDuration(valueSpeed)
    return valueSpeed
}

fun ScanFragment.setBrightness(value: Int): Int {
    Log.d("vee", "setBrightness: $value ${gpuCameraRecorder == null}")
    gpuCameraRecorder?.changeBrightness(value)
    return value
}

fun ScanFragment.changeResolution(width: Int, height: Int) {
    // The new size is stored even when no recorder exists, so the next setUpCamera picks it up.
    if (width != videoWidth || height != videoHeight) {
        videoWidth = width
        videoHeight = height
        gpuCameraRecorder?.setSizePreview(videoWidth, videoHeight)
        gpuCameraRecorder?.setVideoSize(videoWidth, videoHeight)
    }
}

fun ScanFragment.getSizeSupport() {
    // Falls back to 1080x1920 when the fragment has no context.
    val width = context.let { if (it == null) 1080 else DeviceDimensionsHelper.getDisplayWidth(it) }
    val height = context.let { if (it == null) 1920 else DeviceDimensionsHelper.getDisplayHeight(it) }
    val listSize = SizeEncoderUtils.initSize(width, height)
    val positionSize = SizeEncoderUtils.getPreferredPreviewSizePosition(listSize, width, height)
    // Offers up to three sizes ending at the preferred one. With positionSize 4 it adds sizes 2, 3
    // and 4 and selects index 2, the last entry. With positionSize 1 and five sizes it adds 0..2
    // and selects index 1. An out-of-range position changes nothing.
    if (positionSize < listSize.size) {
        if (positionSize >= 2) {
            for (position in positionSize - 2..positionSize) {
                listSizeVideo.add(listSize[position])
            }
            currentResolution = 2
        } else {
            if (listSize.size >= 3) {
                for (position in 0..2) {
                    listSizeVideo.add(listSize[position])
                }
                currentResolution = positionSize
            } else {
                listSizeVideo.addAll(listSize)
                // Fewer than three sizes: every size is offered and the preferred one is selected.
                currentResolution = positionSize
            }
        }

        // In every branch the active size is the preferred entry itself.
        videoWidth = listSize[positionSize].width
        videoHeight = listSize[positionSize].height
    }
}

fun ScanFragment.getFileVideoPath(): String {
    val folder = File(Constance.FOLDER_PATH)
    if (!folder.exists()) folder.mkdirs()
    // Creates the folder if needed and builds a dot-prefixed name stamped with the current
    // milliseconds, so each recording gets a new file.
    return Constance.FOLDER_PATH + "/" + ".video_" + System.currentTimeMillis() + ".mp4"
}

fun ScanFragment.getFileImagePath(): String {
    val folder = File(Constance.FOLDER_PATH)
    if (!folder.exists()) folder.mkdirs()
    // Image files follow the same folder and timestamp naming with a .jpg extension.
    return Constance.FOLDER_PATH + "/" + ".Image_" + System.currentTimeMillis() + ".jpg"
}
