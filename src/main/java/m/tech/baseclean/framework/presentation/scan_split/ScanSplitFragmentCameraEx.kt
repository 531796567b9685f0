/*
 * Extension functions that build, drive and tear down a GPU camera recorder for ScanSplitFragment,
 * with a time-warp split scan filter deciding when a capture ends. setUpCamera creates the
 * CameraGLView and recorder and wires the recorder and filter callbacks, and recorder() starts a
 * capture. In video mode the scan starts from onRecordStart and the filter's onEnd stops
 * recording. Otherwise the scan starts at once and onEnd grabs a frame. Results reach the UI
 * through the fragment's handler, which sets outputFile and re-enables saving; a lens switch
 * releases the camera, and onCameraThreadFinish rebuilds it.
 */
package m.tech.baseclean.framework.presentation.scan_split

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast
import com.daasuu.gpuv.camerarecorder.CameraRecordListener
import com.daasuu.gpuv.camerarecorder.GPUCameraRecorderBuilder
import com.daasuu.gpuv.camerarecorder.LensFacing
import com.daasuu.gpuv.egl.filter.split.GlTimeWarpSplitScanFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m.tech.baseclean.R
import m.tech.baseclean.framework.presentation.scan.ScanFragment
import m.tech.baseclean.framework.presentation.scan.camera.CameraGLView
import m.tech.baseclean.framework.presentation.scan.camera.SizeEncoderUtils
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.DeviceDimensionsHelper
import m.tech.baseclean.util.FileUtils
import java.io.File

fun ScanSplitFragment.setUpCamera() {
    // Anything thrown while building is swallowed, so a failed setup can leave cameraView added
    // while gpuCameraRecorder is still null; later calls guard with ?. for that reason.
    runCatching {
        // Resetting first makes a camera rebuilt after a lens switch begin its sweep from the
        // start.
        resetTimeWarp()
        cameraView = CameraGLView(context)
        binding.groupCamera.addView(cameraView)
        cameraView?.setTouchListener(object : CameraGLView.TouchListener {
            override fun onTouch(event: MotionEvent?, width: Int, height: Int) {
                // Any non-null touch triggers refocus; the touch position and view size are
                // ignored.
                event?.let {
                    gpuCameraRecorder?.changeAutoFocus()
                }
            }
        })
        // Size, lens, filter and brightness are read once here, so later changes must go through
        // changeResolution, setBrightness or a rebuild via swipeCamera.
        gpuCameraRecorder = GPUCameraRecorderBuilder(activity, cameraView)
            .cameraRecordListener(object : CameraRecordListener {
                override fun onGetFlashSupport(flashSupport: Boolean) {
                }

                override fun onRecordStart() {
                    // Starting the sweep only once recording has begun keeps the filter's progress
                    // in step with the recorded frames.
                    startScan()
                }

                override fun onError(exception: Exception?) {
                    // Recorder callbacks may arrive off the main thread, so the toast and
                    // statusViewScan(true), which restores the scan controls, are posted to the
                    // handler.
                    handler.post {
                        Toast.makeText(
                            context, getString(R.string.error_can_not_save_file), Toast.LENGTH_LONG
                        ).show()
                        statusViewScan(true)
                    }
                }

                override fun onRecordComplete() {

                }

                override fun onCameraThreadFinish() {
                    // Rebuild the camera after switching lens
                    if (isSwipeLensFacing) {
                        // The rebuild waits 100 ms and reads the lensFacing that swipeCamera set;
                        // the flag is cleared afterwards either way, so a plain releaseCamera does
                        // not rebuild.
                        Handler(Looper.getMainLooper()).postDelayed({
                            setUpCamera()
                        }, 100)
                    }
                    isSwipeLensFacing = false
                }

                override fun onVideoFileReady(filePath: String?) {
                    // A null path and a path with no file on disk are both reported as a save
                    // failure.
                    if (filePath == null || !File(filePath).exists()) {
                        handler.post {
                            Toast.makeText(
                                context, getString(R.string.error_can_not_save_file), Toast.LENGTH_LONG
                            ).show()
                            statusViewScan(true)
                        }
                    } else {
                        handler.post {
                            outputFile = filePath
                            updateStatusSave(isCanSelected = true)
                        }
                    }
                }

                override fun onCaptureScreen(bitmap: Bitmap?) {
                    bitmap?.let {
                        // Save the image data to a file
                        CoroutineScope(Dispatchers.IO).launch {
                            FileUtils.saveImage(
                                it, getFileImagePath(), {
                                    handler.post {
                                        // Update your UI with the success state
                                        outputFile = it
                                        updateStatusSave(isCanSelected = true)
                                    }
                                }, {
                                    handler.post {
                                        // Show an error message
                                        Toast.makeText(
                                            context,
                                            getString(R.string.error_can_not_save_file),
                                            Toast.LENGTH_LONG
                                        ).show()
                                        statusViewScan(true)
                                    }
                                })
                        }

                    }
                }

            })
            .videoSize(videoWidth, videoHeight)
            .cameraSize(videoWidth, videoHeight)
            .lensFacing(lensFacing)
            .filter(timeWarpFilter)
            .brightness(prefUtil.brightnessSplit)
            .build()

        timeWarpFilter.setCallback(object : GlTimeWarpSplitScanFilter.Callback {
            override fun onEnd() {
                // Video mode ends the recording, which later reports through onVideoFileReady;
                // other modes wait 300 ms and then capture the screen, which reports through
                // onCaptureScreen.
                if (ScanFragment.typeScan == "video") {
                    stopRecorder()
                } else {
                    handler.postDelayed({
                        captureView()
                    }, 300)
                }
            }

            override fun onUpdateProgress(percent: Float) {

            }

            override fun onStart() {

            }

        })
    }
}

fun ScanSplitFragment.captureView() {
    gpuCameraRecorder?.captureScreen()
}

fun ScanSplitFragment.stopRecorder() {
    // Pausing the filter along with the recorder stops the sweep from advancing after recording
    // ends.
    gpuCameraRecorder?.stop()
    timeWarpFilter.pause()
}

fun ScanSplitFragment.recorder() {
    if (ScanFragment.typeScan == "video") {
        // Video mode leaves startScan to onRecordStart; other modes start the sweep directly.
        gpuCameraRecorder?.start(getFileVideoPath())
    } else {
        startScan()
    }
    // Saving stays disabled until a file-ready or capture callback sets outputFile and re-enables
    // it.
    updateStatusSave(isCanSelected = false)
}

fun ScanSplitFragment.startScan() {
    // The filter starts 200 ms after this call, on the main looper, whichever thread called it.
    Handler(Looper.getMainLooper()).postDelayed({
        timeWarpFilter.start()
    }, 200)
}

fun ScanSplitFragment.resetTimeWarp() {
    timeWarpFilter.reset()
}

fun ScanSplitFragment.releaseCamera() {
    // Teardown runs on the main thread: the view is removed and paused, then the recorder is
    // stopped and released. The reset and status update sit outside runCatching, so they still run
    // if teardown throws.
    Handler(Looper.getMainLooper()).post {
        runCatching {
            binding.groupCamera.removeAllViews()
            cameraView?.onPause()
            cameraView = null

            gpuCameraRecorder?.apply {
                stop()
                release()
                gpuCameraRecorder = null
            }
        }
        timeWarpFilter.reset()
        statusViewScan(isVisible = true)
    }
}

fun ScanSplitFragment.swipeCamera(isFront: Boolean) {
    lensFacing = if (isFront) {
        LensFacing.FRONT
    } else {
        LensFacing.BACK
    }
    // The flag must be set before releaseCamera so that onCameraThreadFinish rebuilds the camera
    // with the new lens.
    isSwipeLensFacing = true
    releaseCamera()
}

fun ScanSplitFragment.setTypeScanView(isHorizontal: Boolean) {
    // The filter is reset before its direction changes; horizontal maps to 0 and vertical to 1.
    resetTimeWarp()
    if (isHorizontal) {
        timeWarpFilter.setTypeScan(0)
    } else {
        timeWarpFilter.setTypeScan(1)
    }

}

fun ScanSplitFragment.setFlash(isOnFlash: Boolean) {
    gpuCameraRecorder?.apply {
        // Flash is only toggled on the back lens; each successful toggle also refocuses, logs true
        // and increments Constance.flashCount, while an unsupported flash only logs false.
        if (lensFacing == LensFacing.BACK) {
            if (isFlashSupport()) {
                switchFlashMode()
                changeAutoFocus()

                logParams("Scan_Flash_Param") {
                    param("Flash_Check", "true")
                }

                Constance.flashCount++
            } else {
                logParams("Scan_Flash_Param") {
                    param("Flash_Check", "false")
                }
            }
        }
    }
}

/**
 * A null argument leaves that duration unchanged, e.g. setLineSpeed(durationGreen = 500) alters
 * only the green line.
 */
fun ScanSplitFragment.setLineSpeed(durationRed: Int? = null, durationGreen: Int? = null) {
    durationRed?.let {
        timeWarpFilter.setDurationRed(it)
    }

    durationGreen?.let {
        timeWarpFilter.setDurationGreen(it)
    }
}

fun ScanSplitFragment.setBrightness(value: Int): Int {
    Log.d("vee", "setBrightness: $value ${gpuCameraRecorder == null}")
    gpuCameraRecorder?.changeBrightness(value)
    // The value is returned even when no recorder exists yet, so callers get it back unchanged
    // before the camera is built.
    return value
}

fun ScanSplitFragment.changeResolution(width: Int, height: Int) {
    // Returning early on an unchanged size avoids resizing the preview and encoder needlessly.
    if (videoWidth == width && videoHeight == height) {
        return
    }
    videoWidth = width
    videoHeight = height

    gpuCameraRecorder?.setSizePreview(videoWidth, videoHeight)

    gpuCameraRecorder?.setVideoSize(videoWidth, videoHeight)
}

fun ScanSplitFragment.getSizeSupport() {
    // Falls back to 1080x1920 when the fragment has no context.
    val widthPixels = context?.let {
        DeviceDimensionsHelper.getDisplayWidth(it)
    } ?: 1080

    val heightPixels = context?.let {
        DeviceDimensionsHelper.getDisplayHeight(it)
    } ?: 1920

    val listSize = SizeEncoderUtils.initSize(widthPixels, heightPixels)
    val position = SizeEncoderUtils.getPreferredPreviewSizePosition(
        listSize, widthPixels, heightPixels
    )
    // When position >= 2, the preferred size and the two before it are added, so the preferred
    // size sits at index 2; e.g. position 4 adds sizes 2, 3 and 4 and sets currentResolution to 2.
    // When position < 2, up to the first three sizes are added, so the preferred size keeps its
    // own index. An out-of-range position changes nothing.
    if (position < listSize.size) {
        if (position >= 2) {
            for (i in (position - 2)..position) {
                listSizeVideo.add(listSize[i])
            }
            currentResolution = 2
        } else {
            if (listSize.size >= 3) {
                for (i in 0 until 3) {
                    listSizeVideo.add(listSize[i])
                }
                currentResolution = position
            } else {
                listSizeVideo.addAll(listSize)
                currentResolution = position
            }
        }
        videoWidth = listSize[position].width
        videoHeight = listSize[position].height
    }
}

fun ScanSplitFragment.getFileVideoPath(): String {
    // The folder is created on demand; the leading dot and millisecond timestamp give a new
    // hidden-style file name per call.
    val file = File(Constance.FOLDER_PATH)
    if (!file.exists()) {
        file.mkdirs()
    }
    return Constance.FOLDER_PATH + "/.video_${System.currentTimeMillis()}.mp4"
}

fun ScanSplitFragment.getFileImagePath(): String {
    // Same scheme as the video path, with a jpg name for captured frames.
    val file = File(Constance.FOLDER_PATH)
    if (!file.exists()) {
        file.mkdirs()
    }
    return Constance.FOLDER_PATH + "/.Image_${System.currentTimeMillis()}.jpg"
}
