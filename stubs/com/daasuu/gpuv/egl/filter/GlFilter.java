// Stand-in for the GlFilter base class of the camera/GL renderer/encoder library (GPUVideo-android,
// locally modified), which is not on Maven Central. It is a minimal GLES20 filter: it compiles and
// links a vertex/fragment shader pair, draws a full-screen quad with the input texture bound to
// "sTexture", and hands (texName, fbo) to onDraw so that composite filters can render sub-passes.
// Under Robolectric GLES20 does nothing and returns 0, so nothing here throws on a failed
// compile/link: it only logs.
package com.daasuu.gpuv.egl.filter;

import android.opengl.GLES20;

import com.daasuu.gpuv.egl.EglUtil;
import com.daasuu.gpuv.egl.GlFramebufferObject;

import java.util.HashMap;

public class GlFilter {

    protected static final String DEFAULT_UNIFORM_SAMPLER = "sTexture";

    protected static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n" +
            "attribute highp vec4 aTextureCoord;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = aTextureCoord.xy;\n" +
            "}\n";

    protected static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    // Full-screen quad as a triangle strip: x, y, z, u, v per vertex.
    private static final float[] VERTICES_DATA = new float[]{
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f
    };
    private static final int FLOAT_SIZE_BYTES = 4;
    private static final int VERTICES_STRIDE = 5 * FLOAT_SIZE_BYTES;
    private static final int TEXCOORD_OFFSET = 3 * FLOAT_SIZE_BYTES;

    private final String vertexShaderSource;
    private final String fragmentShaderSource;

    private int program;
    private int vertexShader;
    private int fragmentShader;
    private int vertexBufferName;
    private int frameWidth;
    private int frameHeight;

    private final HashMap<String, Integer> handleMap = new HashMap<>();

    public GlFilter() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    public void setup() {
        handleMap.clear();
        vertexShader = EglUtil.loadShader(vertexShaderSource, GLES20.GL_VERTEX_SHADER);
        fragmentShader = EglUtil.loadShader(fragmentShaderSource, GLES20.GL_FRAGMENT_SHADER);
        program = EglUtil.createProgram(vertexShader, fragmentShader);
        vertexBufferName = EglUtil.createBuffer(VERTICES_DATA);
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    /**
     * Draws texName through this filter's program into the framebuffer bound now (the caller
     * enables fbo). The quad is drawn by onDraw, so subclasses set their uniforms there and call
     * super.onDraw, and composite filters override it to render their own passes instead.
     */
    public void draw(int texName, GlFramebufferObject fbo) {
        GLES20.glUseProgram(program);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferName);
        int position = getHandle("aPosition");
        int textureCoord = getHandle("aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, VERTICES_STRIDE, 0);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, VERTICES_STRIDE, TEXCOORD_OFFSET);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        GLES20.glUniform1i(getHandle(DEFAULT_UNIFORM_SAMPLER), 0);

        onDraw(texName, fbo);

        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Draws the quad with the state draw() has set up.
     */
    protected void onDraw(int texName, GlFramebufferObject fbo) {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        program = 0;
        GLES20.glDeleteShader(vertexShader);
        vertexShader = 0;
        GLES20.glDeleteShader(fragmentShader);
        fragmentShader = 0;
        GLES20.glDeleteBuffers(1, new int[]{vertexBufferName}, 0);
        vertexBufferName = 0;
        handleMap.clear();
    }

    /**
     * Location of an attribute or uniform of this program, looked up once and cached. -1 (not
     * found) is cached too; GL ignores it.
     */
    protected final int getHandle(String name) {
        Integer value = handleMap.get(name);
        if (value != null) {
            return value;
        }
        int location = GLES20.glGetAttribLocation(program, name);
        if (location == -1) {
            location = GLES20.glGetUniformLocation(program, name);
        }
        handleMap.put(name, location);
        return location;
    }
}
