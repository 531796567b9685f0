/*
 * Draws each frame unchanged except for a cyan band across it at the current progress. onDraw
 * chooses the axis from the scan type, sets the uniforms, then passes the draw on to GlFilter.
 * setProgress and setTypeScan only store values that the next onDraw reads.
 */
package com.daasuu.gpuv.egl.filter;

import android.opengl.GLES20;

import com.daasuu.gpuv.Utils;
import com.daasuu.gpuv.egl.GlFramebufferObject;

/**
 * 扫描线: draws the input and a cyan line across it at progress, on the axis of the scan type
 * (types 0 and 2 along x, 1 and 3 along y; see GlTimeWarpFilter).
 */
public class GlLineFilter extends GlFilter {

    /**
     * onLine is 1 only where the texel lies within halfWidth of progress on the chosen axis; there
     * the mix paints lineColor, and elsewhere the input texel shows.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "uniform float progress;\n" +
            "uniform float axisX;\n" +
            "uniform float halfWidth;\n" +
            "uniform vec4 lineColor;\n" +
            "void main() {\n" +
            "    float coord = mix(vTextureCoord.y, vTextureCoord.x, axisX);\n" +
            "    float onLine = 1.0 - step(halfWidth, abs(coord - progress));\n" +
            "    gl_FragColor = mix(texture2D(sTexture, vTextureCoord), lineColor, onLine);\n" +
            "}\n";

    private static final float LINE_WIDTH_DP = 3f;

    private float progress = 0;
    private int type = 3;

    public GlLineFilter() {
        super(DEFAULT_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    protected void onDraw(int texName, GlFramebufferObject fbo) {
        boolean alongX = type == 0 || type == 2;
        int size = alongX ? getFrameWidth() : getFrameHeight();
        GLES20.glUniform1f(getHandle("progress"), progress);
        GLES20.glUniform1f(getHandle("axisX"), alongX ? 1f : 0f);
        // The line width is given in texture units: if dpToPixel(3) were 9 px on a 1080 px axis,
        // halfWidth is 9 / 2 / 1080 ≈ 0.0042. A zero size gives 0, so onLine is 0 everywhere and
        // no line is drawn.
        GLES20.glUniform1f(getHandle("halfWidth"), size > 0 ? Utils.dpToPixel(LINE_WIDTH_DP) / 2f / size : 0f);
        GLES20.glUniform4f(getHandle("lineColor"), 0f, 1f, 1f, 1f);
        super.onDraw(texName, fbo);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setTypeScan(int type) {
        this.type = type;
    }
}
