// Stand-in for the GPUCameraRecorderBuilder of the camera/GL renderer/encoder library
// (GPUVideo-android, locally modified), which is not on Maven Central: collects the recorder
// settings and builds the stand-in GPUCameraRecorder. There is no real camera, so the activity and
// the camera size are not used.
package com.daasuu.gpuv.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.daasuu.gpuv.egl.filter.GlFilter;

public class GPUCameraRecorderBuilder {

    private final GLSurfaceView glSurfaceView;
    private CameraRecordListener cameraRecordListener;
    private int videoWidth = 720;
    private int videoHeight = 1280;
    private LensFacing lensFacing = LensFacing.BACK;
    private GlFilter glFilter;
    private int brightness;

    public GPUCameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
    }

    public GPUCameraRecorderBuilder cameraRecordListener(CameraRecordListener cameraRecordListener) {
        this.cameraRecordListener = cameraRecordListener;
        return this;
    }

    public GPUCameraRecorderBuilder videoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    /**
     * There is no camera to open at a preview size; the frames take the GL view's size.
     */
    public GPUCameraRecorderBuilder cameraSize(int width, int height) {
        return this;
    }

    public GPUCameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public GPUCameraRecorderBuilder filter(GlFilter glFilter) {
        this.glFilter = glFilter;
        return this;
    }

    public GPUCameraRecorderBuilder brightness(int brightness) {
        this.brightness = brightness;
        return this;
    }

    public GPUCameraRecorder build() {
        return new GPUCameraRecorder(glSurfaceView, cameraRecordListener, videoWidth, videoHeight,
                lensFacing, glFilter, brightness);
    }
}
