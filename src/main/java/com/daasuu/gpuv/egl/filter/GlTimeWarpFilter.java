package com.daasuu.gpuv.egl.filter;

import android.opengl.GLES20;

import com.daasuu.gpuv.egl.GlFramebufferObject;

/**
 * 时间扫描: texels the line has passed keep the frame they had when it passed, the rest show the
 * live frame.
 *
 * Scan types, in texture coordinates (x left to right, y bottom to top):
 * 0 the line moves along x, left to right (horizontal scan)
 * 1 the line moves along y, top to bottom (vertical scan)
 * 2 along x, right to left
 * 3 along y, bottom to top (default)
 * progress is the line's position on that axis. GlTimeWarpLineFilter already inverts it for types
 * 1 and 2, so there the passed side is the one above progress.
 */
public class GlTimeWarpFilter extends GlFilter {

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "uniform lowp sampler2D sPrevious;\n" +
            "uniform float progress;\n" +
            "uniform float axisX;\n" +
            "uniform float reversed;\n" +
            "void main() {\n" +
            "    float coord = mix(vTextureCoord.y, vTextureCoord.x, axisX);\n" +
            "    float passed = mix(1.0 - step(progress, coord), step(progress, coord), reversed);\n" +
            "    gl_FragColor = mix(texture2D(sTexture, vTextureCoord), texture2D(sPrevious, vTextureCoord), passed);\n" +
            "}\n";

    // Accumulated frames, used in turn: one is read as the previous result, the other written.
    private final GlFramebufferObject[] buffers = {new GlFramebufferObject(), new GlFramebufferObject()};
    private int current = 0;
    private float progress = 0;
    private int type = 3;

    public GlTimeWarpFilter() {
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
        GlFramebufferObject previous = buffers[current];
        GlFramebufferObject next = buffers[1 - current];
        GLES20.glUniform1f(getHandle("progress"), progress);
        GLES20.glUniform1f(getHandle("axisX"), type == 0 || type == 2 ? 1f : 0f);
        GLES20.glUniform1f(getHandle("reversed"), type == 1 || type == 2 ? 1f : 0f);
        GLES20.glUniform1i(getHandle("sPrevious"), 1);

        // Live frame mixed with the previous result into the other buffer.
        next.enable();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previous.getTexName());
        super.onDraw(texName, fbo);

        // Copy of that result into fbo: both samplers read it, so the mix passes it through.
        fbo.enable();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, next.getTexName());
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, next.getTexName());
        super.onDraw(texName, fbo);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        current = 1 - current;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setTypeScan(int type) {
        this.type = type;
    }

    @Override
    public void release() {
        buffers[0].release();
        buffers[1].release();
        super.release();
    }
}
