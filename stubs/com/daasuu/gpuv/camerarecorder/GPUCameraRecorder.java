// Stand-in for the GPUCameraRecorder of the camera/GL renderer/encoder library (GPUVideo-android,
// locally modified), which is not on Maven Central. There is no camera, GL context or video
// encoder here, so this is a plain device/renderer stand-in that lets the scan code run:
// - a frame clock on the main looper (one frame every 33 ms) sets the filter up on the GL view's
//   size (the video size while the view has none) and draws it frame by frame, so the scan
//   filters advance by time and fire their callbacks;
// - captureScreen() hands over a bitmap of the frame size filled with a plain grey that follows
//   the brightness (there is no camera image);
// - start()/stop() report the recording and write a small file at the given path: an MP4 "ftyp"
//   box plus a "free" box holding the frame count and size. It is NOT playable video, because
//   nothing is encoded here;
// - flash is supported on the back lens only; focus has nothing to act on.
// Every listener call is posted to the main thread.
package com.daasuu.gpuv.camerarecorder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.daasuu.gpuv.egl.GlFramebufferObject;
import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class GPUCameraRecorder {

    private static final long FRAME_INTERVAL_MS = 33;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GLSurfaceView glSurfaceView;
    private final CameraRecordListener listener;
    private final LensFacing lensFacing;
    private final GlFilter filter;
    private final GlFramebufferObject framebufferObject = new GlFramebufferObject();

    private int videoWidth;
    private int videoHeight;
    private int brightness;
    private boolean flashOn;

    private boolean filterReady;
    private boolean released;
    private int frameWidth;
    private int frameHeight;

    private String recordingPath;
    private int recordedFrames;

    private final Runnable frameClock = new Runnable() {
        @Override
        public void run() {
            if (released) {
                return;
            }
            drawFrame();
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    GPUCameraRecorder(GLSurfaceView glSurfaceView, CameraRecordListener listener, int videoWidth,
                      int videoHeight, LensFacing lensFacing, GlFilter filter, int brightness) {
        this.glSurfaceView = glSurfaceView;
        this.listener = listener;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.lensFacing = lensFacing;
        this.filter = filter;
        this.brightness = brightness;
        final boolean flashSupport = isFlashSupport();
        report(new Runnable() {
            @Override
            public void run() {
                listener.onGetFlashSupport(flashSupport);
            }
        });
        handler.postDelayed(frameClock, FRAME_INTERVAL_MS);
    }

    private void drawFrame() {
        int width = glSurfaceView == null ? 0 : glSurfaceView.getWidth();
        int height = glSurfaceView == null ? 0 : glSurfaceView.getHeight();
        if (width <= 0 || height <= 0) {
            width = videoWidth;
            height = videoHeight;
        }
        if (filter != null && !filterReady) {
            filter.setup();
            filterReady = true;
        }
        if (width != frameWidth || height != frameHeight) {
            frameWidth = width;
            frameHeight = height;
            framebufferObject.setup(width, height);
            if (filter != null) {
                filter.setFrameSize(width, height);
            }
        }
        if (filter != null) {
            // Texture 0: there is no camera texture to feed in.
            framebufferObject.enable();
            filter.draw(0, framebufferObject);
        }
        if (recordingPath != null) {
            recordedFrames++;
        }
    }

    /**
     * Nothing to focus: there is no camera.
     */
    public void changeAutoFocus() {
    }

    public void start(String filePath) {
        recordingPath = filePath;
        recordedFrames = 0;
        report(new Runnable() {
            @Override
            public void run() {
                listener.onRecordStart();
            }
        });
    }

    /**
     * Ends a recording started by start(): writes the file and reports it. Does nothing when not
     * recording.
     */
    public void stop() {
        if (recordingPath == null) {
            return;
        }
        final String path = recordingPath;
        recordingPath = null;
        try {
            writeFile(path);
        } catch (final IOException e) {
            report(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e);
                }
            });
            return;
        }
        report(new Runnable() {
            @Override
            public void run() {
                listener.onRecordComplete();
                listener.onVideoFileReady(path);
            }
        });
    }

    private void writeFile(String path) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            // "ftyp" box: size, type, major brand, minor version, compatible brands.
            out.writeInt(24);
            out.writeBytes("ftyp");
            out.writeBytes("isom");
            out.writeInt(0x200);
            out.writeBytes("isom");
            out.writeBytes("mp41");
            // "free" box: frame count, width, height of what was drawn.
            out.writeInt(20);
            out.writeBytes("free");
            out.writeInt(recordedFrames);
            out.writeInt(frameWidth > 0 ? frameWidth : videoWidth);
            out.writeInt(frameHeight > 0 ? frameHeight : videoHeight);
        }
    }

    public void release() {
        released = true;
        handler.removeCallbacks(frameClock);
        if (filter != null && filterReady) {
            filter.release();
        }
        filterReady = false;
        framebufferObject.release();
        report(new Runnable() {
            @Override
            public void run() {
                listener.onCameraThreadFinish();
            }
        });
    }

    public boolean isFlashSupport() {
        return lensFacing == LensFacing.BACK;
    }

    public void switchFlashMode() {
        if (isFlashSupport()) {
            flashOn = !flashOn;
        }
    }

    public void captureScreen() {
        int width = frameWidth > 0 ? frameWidth : videoWidth;
        int height = frameHeight > 0 ? frameHeight : videoHeight;
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Brightness 0..100 maps to a grey from 96 to 255; the flash adds a little light.
        int level = Math.min(255, 96 + Math.max(0, Math.min(100, brightness)) * 159 / 100 + (flashOn ? 32 : 0));
        bitmap.eraseColor(Color.rgb(level, level, level));
        report(new Runnable() {
            @Override
            public void run() {
                listener.onCaptureScreen(bitmap);
            }
        });
    }

    public void changeBrightness(int value) {
        brightness = value;
    }

    /**
     * There is no camera preview to resize; the frame size is sent to the filter again on the next
     * frame.
     */
    public void setSizePreview(int width, int height) {
        frameWidth = 0;
        frameHeight = 0;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    private void report(Runnable event) {
        if (listener != null) {
            handler.post(event);
        }
    }
}
