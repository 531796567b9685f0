// Stand-in for the LensFacing enum of the camera/GL renderer/encoder library (GPUVideo-android),
// which is not on Maven Central: which camera lens the recorder opens.
package com.daasuu.gpuv.camerarecorder;

public enum LensFacing {
    FRONT,
    BACK
}
