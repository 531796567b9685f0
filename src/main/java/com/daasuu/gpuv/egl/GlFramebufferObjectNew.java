/*
 * One framebuffer with a 16-bit depth renderbuffer and two same-size RGBA textures that take turns
 * as render target and source. setup allocates them on the current GL context. bindBuffer attaches
 * texName[outputIndex] as the colour target, and after drawing, swapBuffer swaps the indices so
 * getTexName returns the texture just written. For example, with input 0 and output 1, bindBuffer
 * draws into texName[1], and after the swap getTexName returns texName[1].
 */
package com.daasuu.gpuv.egl;

import android.opengl.GLES20;

/**
 * 帧缓冲, 两个纹理交替作为输入和输出
 */
public class GlFramebufferObjectNew {
    private int width;
    private int height;
    private int framebufferName;
    private int renderBufferName;
    //纹理ID有两个 一个读一个写
    private int[] texName = new int[2];

    //输入设置的纹理，一开始，所有的采样使用inputIndex
    private int inputIndex = 0;
    //输出纹理ID 一开始，会根据实际情况绑定outputIndex
    private int outputIndex = 1;


    public GlFramebufferObjectNew() {

    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the input-side texture, which after a swapBuffer is the one the last draw wrote.
     */
    public int getTexName() {
        return texName[inputIndex];
    }


    public void swapBuffer() {
        int temp = inputIndex;
        inputIndex = outputIndex;
        outputIndex = temp;
    }

    public void setup(int width, int height) {
        int[] args = new int[1];

        // Checks the size against both GL limits before allocating anything, so an oversized
        // request throws without touching GL objects.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, args, 0);
        if (width > args[0] || height > args[0]) {
            throw new IllegalArgumentException("GL_MAX_TEXTURE_SIZE " + args[0]);
        }
        GLES20.glGetIntegerv(GLES20.GL_MAX_RENDERBUFFER_SIZE, args, 0);
        if (width > args[0] || height > args[0]) {
            throw new IllegalArgumentException("GL_MAX_RENDERBUFFER_SIZE " + args[0]);
        }

        // Saves the caller's current bindings so they can be restored once allocation succeeds.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, args, 0);
        int saveFramebuffer = args[0];
        GLES20.glGetIntegerv(GLES20.GL_RENDERBUFFER_BINDING, args, 0);
        int saveRenderbuffer = args[0];
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, args, 0);
        int saveTexName = args[0];

        //释放以前的内存
        release();

        try {
            this.width = width;
            this.height = height;

            // create framebuffer
            GLES20.glGenFramebuffers(1, args, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName = args[0]);

            // create render buffer and bind 16-bit depth buffer
            GLES20.glGenRenderbuffers(1, args, 0);
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBufferName = args[0]);
            GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderBufferName);

            // 生成 texture
            GLES20.glGenTextures(texName.length, texName, 0);

            // create texture to render
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName[0]);
            EglUtil.setupSampler(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_NEAREST);
            // Passing null allocates storage without uploading pixels; a 1080x1920 RGBA texture
            // takes 1080*1920*4 = 8,294,400 bytes.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName[1]);
            EglUtil.setupSampler(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_NEAREST);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

            // check that the framebuffer is complete
            int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            // Any status other than complete throws, and the catch below frees what was created.
            if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                throw new RuntimeException("Failed to initialize framebuffer object " + status);
            }
        } catch (RuntimeException e) {
            // Frees the partly built objects before the exception is passed on.
            release();
            throw e;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, saveFramebuffer);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, saveRenderbuffer);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, saveTexName);
    }

    // release texture, framebuffer and renderbuffer
    public void release() {
        // GL ignores zero names in delete calls, so release before any setup deletes nothing; only
        // the framebuffer and renderbuffer names are reset to 0.
        int[] args = new int[1];
        GLES20.glDeleteTextures(texName.length, texName, 0);
        args[0] = renderBufferName;
        GLES20.glDeleteRenderbuffers(1, args, 0);
        renderBufferName = 0;
        args[0] = framebufferName;
        GLES20.glDeleteFramebuffers(1, args, 0);
        framebufferName = 0;
    }

    // switch to offscreen render target

    /**
     * 准备将要绑定的buffer 即outputIndex 对应的buffer
     */
    public void bindBuffer() {
        // Reattaches on every call because outputIndex changes after each swapBuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texName[outputIndex], 0);
    }

}
