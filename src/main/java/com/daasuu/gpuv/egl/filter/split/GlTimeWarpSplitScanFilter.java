package com.daasuu.gpuv.egl.filter.split;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.daasuu.gpuv.Utils;
import com.daasuu.gpuv.egl.GlFramebufferObject;
import com.daasuu.gpuv.egl.filter.GlFilter;

/**
 * 分屏扫描: two lines sweep at once, each over its own duration. In the direction of the scan,
 * the red line crosses the first half of the frame and the green line the second half; behind
 * each line the frame stays as it was when the line passed.
 * Scan types as in GlTimeWarpFilter: 0 left to right, 1 top to bottom, 2 right to left, 3 bottom
 * to top (default).
 *
 * isScan() 是否扫描中
 * start() 开始扫描
 * reset() 重置 (isScan = false)
 * pause() 停止扫描
 */
public class GlTimeWarpSplitScanFilter extends GlFilter {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "uniform lowp sampler2D sPrevious;\n" +
            "uniform float progressRed;\n" +
            "uniform float progressGreen;\n" +
            "uniform float axisX;\n" +
            "uniform float reversed;\n" +
            "uniform float halfWidth;\n" +
            "uniform float drawLines;\n" +
            "void main() {\n" +
            "    float coord = mix(vTextureCoord.y, vTextureCoord.x, axisX);\n" +
            "    float s = mix(coord, 1.0 - coord, reversed);\n" +
            "    float red = 0.5 * progressRed;\n" +
            "    float green = 0.5 + 0.5 * progressGreen;\n" +
            "    float passed = max(1.0 - step(red, s), step(0.5, s) * (1.0 - step(green, s)));\n" +
            "    vec4 color = mix(texture2D(sTexture, vTextureCoord), texture2D(sPrevious, vTextureCoord), passed);\n" +
            "    color = mix(color, vec4(1.0, 0.0, 0.0, 1.0), drawLines * (1.0 - step(halfWidth, abs(s - red))));\n" +
            "    gl_FragColor = mix(color, vec4(0.0, 1.0, 0.0, 1.0), drawLines * (1.0 - step(halfWidth, abs(s - green))));\n" +
            "}\n";

    private static final float LINE_WIDTH_DP = 3f;

    // Accumulated frames, used in turn: one is read as the previous result, the other written.
    private final GlFramebufferObject[] buffers = {new GlFramebufferObject(), new GlFramebufferObject()};
    private int current = 0;
    // 扫描类型
    private int type = 3;

    /**
     * Durations of the red and green sweeps in milliseconds.
     */
    private float durationRed = 5000f;
    private float durationGreen = 5000f;
    //  是否扫描
    private boolean isScan = true;
    //上一次时间
    private long lastTime = -1;
    private float progressRed = 0;
    private float progressGreen = 0;

    private Callback callback;
    //是否成功回调callback.onEnd
    private boolean isCallbackSuccess = true;
    /**
     * Callbacks run on the main thread, not on the GL thread that calls onDraw.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public GlTimeWarpSplitScanFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        buffers[0].setup(width, height);
        buffers[1].setup(width, height);
    }

    @Override
    protected void onDraw(int texName, GlFramebufferObject fbo) {
        updateProgressValue();

        boolean alongX = type == 0 || type == 2;
        int size = alongX ? getFrameWidth() : getFrameHeight();
        GlFramebufferObject previous = buffers[current];
        GlFramebufferObject next = buffers[1 - current];
        GLES20.glUniform1f(getHandle("progressRed"), progressRed);
        GLES20.glUniform1f(getHandle("progressGreen"), progressGreen);
        GLES20.glUniform1f(getHandle("axisX"), alongX ? 1f : 0f);
        GLES20.glUniform1f(getHandle("reversed"), type == 1 || type == 2 ? 1f : 0f);
        GLES20.glUniform1f(getHandle("halfWidth"), size > 0 ? Utils.dpToPixel(LINE_WIDTH_DP) / 2f / size : 0f);
        GLES20.glUniform1i(getHandle("sPrevious"), 1);

        // Freeze pass, no lines: live frame mixed with the previous result into the other buffer.
        next.enable();
        GLES20.glUniform1f(getHandle("drawLines"), 0f);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previous.getTexName());
        super.onDraw(texName, fbo);

        // That result with both lines into fbo: both samplers read it, so the mix passes it through.
        fbo.enable();
        GLES20.glUniform1f(getHandle("drawLines"), 1f);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, next.getTexName());
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, next.getTexName());
        super.onDraw(texName, fbo);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        current = 1 - current;

        updateProgressCallback();
    }

    private void updateProgressCallback() {
        if (callback == null) {
            return;
        }
        // Overall progress is that of the slower line, so it reaches 1 when both have finished.
        final float progress = Math.min(progressRed, progressGreen);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onUpdateProgress(progress);
            }
        });
        // onEnd fires once per start(); the flag is set again only by start().
        if (progress == 1 && isCallbackSuccess) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onEnd();
                }
            });
            isCallbackSuccess = false;
        }
    }

    /**
     * 更新两条线的进度 0~1
     */
    private void updateProgressValue() {
        if (isScan) {
            if (lastTime == -1) {
                lastTime = System.currentTimeMillis();
            }
            long elapsed = System.currentTimeMillis() - lastTime;
            progressRed = Math.min(1f, elapsed / durationRed);
            progressGreen = Math.min(1f, elapsed / durationGreen);
        }
    }

    public void setTypeScan(int type) {
        this.type = type;
    }

    public boolean isScan() {
        return isScan;
    }

    @Override
    public void release() {
        buffers[0].release();
        buffers[1].release();
        super.release();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDurationRed(int duration) {
        this.durationRed = duration;
    }

    public void setDurationGreen(int duration) {
        this.durationGreen = duration;
    }

    public void start() {
        // Like GlTimeWarpLineFilter: keeps lastTime and progress; reset() restarts from 0.
        isScan = true;
        isCallbackSuccess = true;
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }
    }

    public void pause() {
        isScan = false;
    }

    public void reset() {
        lastTime = -1;
        progressRed = 0;
        progressGreen = 0;
        isScan = false;
    }

    public interface Callback {
        void onStart();

        void onUpdateProgress(float progress);

        void onEnd();
    }
}
