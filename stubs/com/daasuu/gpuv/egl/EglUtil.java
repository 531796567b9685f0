// Stand-in for the EglUtil helpers of the camera/GL renderer/encoder library (GPUVideo-android),
// which is not on Maven Central: texture sampler setup, shader compile, program link and vertex
// buffer upload with plain GLES20 calls. A failed compile or link is logged, never thrown, because
// under Robolectric GLES20 does nothing and reports 0.
package com.daasuu.gpuv.egl;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class EglUtil {

    private static final String TAG = "EglUtil";
    private static final int FLOAT_SIZE_BYTES = 4;

    private EglUtil() {
    }

    public static void setupSampler(int target, int mag, int min) {
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, mag);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, min);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public static int loadShader(String source, int type) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.w(TAG, "shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    public static int createProgram(int vertexShader, int fragmentShader) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] != GLES20.GL_TRUE) {
            Log.w(TAG, "program link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    public static int createBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buffer.put(data).position(0);
        int[] names = new int[1];
        GLES20.glGenBuffers(1, names, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, names[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.length * FLOAT_SIZE_BYTES, buffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return names[0];
    }
}
