package com.daasuu.gpuv.egl;

import android.graphics.Bitmap;

public interface GlCaptureScreen {

    /**
     * Receives the captured Bitmap, not a file path, despite the parameter name.
     */
    void onCaptureScreen(Bitmap path);

}
