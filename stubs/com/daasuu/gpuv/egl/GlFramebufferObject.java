// Stand-in for the GlFramebufferObject of the camera/GL renderer/encoder library (GPUVideo-android),
// which is not on Maven Central: one offscreen render target (framebuffer + RGBA texture + 16-bit
// depth renderbuffer) that filters draw into and read back as a texture. An incomplete framebuffer
// is logged, not thrown, because under Robolectric GLES20 does nothing.
package com.daasuu.gpuv.egl;

import android.opengl.GLES20;
import android.util.Log;

public class GlFramebufferObject {

    private int width;
    private int height;
    private int framebufferName;
    private int renderbufferName;
    private int texName;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTexName() {
        return texName;
    }

    public void setup(int width, int height) {
        int[] args = new int[1];
        // Keeps the caller's bindings as they were.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, args, 0);
        int saveFramebuffer = args[0];
        GLES20.glGetIntegerv(GLES20.GL_RENDERBUFFER_BINDING, args, 0);
        int saveRenderbuffer = args[0];
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, args, 0);
        int saveTexName = args[0];

        release();
        this.width = width;
        this.height = height;

        GLES20.glGenFramebuffers(1, args, 0);
        framebufferName = args[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);

        GLES20.glGenRenderbuffers(1, args, 0);
        renderbufferName = args[0];
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbufferName);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbufferName);

        GLES20.glGenTextures(1, args, 0);
        texName = args[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        EglUtil.setupSampler(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_NEAREST);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texName, 0);

        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            Log.w("GlFramebufferObject", "framebuffer incomplete: " + status);
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, saveFramebuffer);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, saveRenderbuffer);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, saveTexName);
    }

    /**
     * Makes this the render target, with the viewport covering the whole buffer.
     */
    public void enable() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
        GLES20.glViewport(0, 0, width, height);
    }

    public void release() {
        GLES20.glDeleteTextures(1, new int[]{texName}, 0);
        texName = 0;
        GLES20.glDeleteRenderbuffers(1, new int[]{renderbufferName}, 0);
        renderbufferName = 0;
        GLES20.glDeleteFramebuffers(1, new int[]{framebufferName}, 0);
        framebufferName = 0;
    }
}
