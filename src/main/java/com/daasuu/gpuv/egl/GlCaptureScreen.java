/*
 * Single-method callback that receives a Bitmap through onCaptureScreen.
 */
package com.daasuu.gpuv.egl;

import android.graphics.Bitmap;

public interface GlCaptureScreen {

    void onCaptureScreen(Bitmap bitmap);

}
