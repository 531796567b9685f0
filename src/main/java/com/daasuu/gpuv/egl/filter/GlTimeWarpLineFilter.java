/*
 * Two-pass scan effect: GlTimeWarpFilter draws the input into an internal framebuffer, then
 * GlLineFilter draws that result into the output framebuffer. Both passes get the same progress
 * value, worked out from wall-clock time since the first scanning frame divided by timeSpace.
 * Callbacks are posted to the main thread. setup must run before setFrameSize and onDraw, because
 * those methods do nothing until the child filters exist.
 */
package com.daasuu.gpuv.egl.filter;

import android.os.Handler;
import android.os.Looper;

import com.daasuu.gpuv.egl.GlFramebufferObject;

/**
 * 扫描效果
 *
 * isScan() 是否扫描中
 * start() 开始扫描
 * reset() 重置 (isScan = false)
 * pause() 停止扫描
 */
public class GlTimeWarpLineFilter extends GlFilter {

    private GlTimeWarpFilter glTimeWarpFilter;
    private GlLineFilter glLineFilter;
    private GlFramebufferObject glFramebufferObject;
    // 扫描类型
    private int type = 3;

    /**
     * Scan duration in milliseconds; after 2500 ms of a 5000 ms scan, progress is 0.5.
     */
    private float timeSpace = 5000f;
    //  是否扫描
    private boolean isScan = true;
    //上一次时间
    private long lastTime = -1;
    //进度
    private float progress = 0;

    private Callback callback;
    //是否成功回调callback.onEnd
    private boolean isCallbackSuccess = true;
    /**
     * Main-looper handler, so callbacks run on the main thread rather than the GL thread that
     * calls onDraw.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public GlTimeWarpLineFilter() {
    }

    @Override
    public void setup() {
        super.setup();
        glTimeWarpFilter = new GlTimeWarpFilter();
        glLineFilter = new GlLineFilter();
        glFramebufferObject = new GlFramebufferObject();
        glLineFilter.setup();
        glTimeWarpFilter.setup();
        // Passes the stored type to the new child filters; a setTypeScan call made before setup
        // only stores it.
        setTypeScan(type);
    }


    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        if (glFramebufferObject != null) {
            // The internal framebuffer matches the frame size, so the first pass covers the whole
            // output.
            glFramebufferObject.setup(width, height);
        }
        if (glTimeWarpFilter != null) {
            glTimeWarpFilter.setFrameSize(width, height);
        }

        if (glLineFilter != null) {
            glLineFilter.setFrameSize(width, height);
        }

    }

    @Override
    protected void onDraw(int texName, GlFramebufferObject fbo) {

        if (glTimeWarpFilter == null || glLineFilter == null || glFramebufferObject == null) {
            // Before setup, the child filters are null and nothing is drawn.
            return;
        }
        updateProgressValue();

        float valueProgress = getValueProgress(progress);
        glTimeWarpFilter.setProgress(valueProgress);
        glLineFilter.setProgress(valueProgress);

        glFramebufferObject.enable();
        glTimeWarpFilter.draw(texName, glFramebufferObject);

        fbo.enable();
        // The second pass reads the texture the first pass just wrote.
        glLineFilter.draw(glFramebufferObject.getTexName(), fbo);

        updateProgressCallback();
    }

    private void updateProgressCallback() {
        if (callback == null) {
            return;
        }
        // Posted every frame, even while paused; the runnable reads progress when it runs, not
        // when it is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onUpdateProgress(progress);
            }
        });
        // Exactly 1 is only reached through the clamp in updateProgressValue.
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
     * 更新progress 必须是0~1之间
     */
    private void updateProgressValue() {
        if (isScan) {
            //初始化开始时间
            if (lastTime == -1) {
                lastTime = System.currentTimeMillis();
                progress = 0;
            }

            long now = System.currentTimeMillis();
            // For example, 6000 ms elapsed over 5000 gives 1.2, which is clamped to 1.
            progress = (now - lastTime) / timeSpace;
            if (progress > 1) {
                progress = 1;
            }
        }
    }


    /**
     * 类型1和2时反转进度
     */
    private float getValueProgress(float progress) {
        // For types 1 and 2, a progress of 0.3 becomes 0.7.
        return type == 1 || type == 2 ? 1f - progress : progress;
    }


    /**
     * 设置扫描类型, 默认是3
     *
     * @param type 扫描类型
     */
    public void setTypeScan(int type) {
        this.type = type;
        if (glLineFilter != null) {
            glLineFilter.setTypeScan(type);
        }
        if (glTimeWarpFilter != null) {
            glTimeWarpFilter.setTypeScan(type);
        }
    }


    public boolean isScan() {
        return isScan;
    }

    @Override
    public void release() {
        if (glTimeWarpFilter != null) {
            glTimeWarpFilter.release();
        }
        if (glLineFilter != null) {
            glLineFilter.release();
        }
        if (glFramebufferObject != null) {
            glFramebufferObject.release();
        }
        super.release();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDuration(int duration) {
        // With 0, the first frame computes 0/0f as NaN, which the clamp does not catch; later
        // frames give Infinity, which is clamped to 1.
        this.timeSpace = duration;
    }

    public void start() {
        // lastTime is not changed here: after reset(), the next frame restarts from 0, but after
        // pause() the time since the original start still counts.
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
        // Also stops scanning, so start() is needed before progress moves again.
        lastTime = -1;
        progress = 0;
        isScan = false;
    }


    public interface Callback {
        void onStart();

        void onUpdateProgress(float progress);

        void onEnd();
    }
}
