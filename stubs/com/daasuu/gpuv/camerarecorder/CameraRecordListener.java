// Stand-in for the CameraRecordListener of the camera/GL renderer/encoder library (GPUVideo-android,
// locally modified), which is not on Maven Central: the recorder's events. onCaptureScreen comes
// from the in-tree GlCaptureScreen.
package com.daasuu.gpuv.camerarecorder;

import com.daasuu.gpuv.egl.GlCaptureScreen;

public interface CameraRecordListener extends GlCaptureScreen {

    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();

    void onVideoFileReady(String filePath);
}
