/*
 * Base for single-program GLES 2.0 filters that draw a textured quad. The constructor fills direct
 * buffers with a full-screen strip, and init() compiles the shaders and looks up the attribute and
 * uniform locations. onDraw() binds the program, drains the queued uniform setters, feeds in the
 * buffers, builds the position matrix from translate plus rotation or from a custom matrix, and
 * draws four vertices as a triangle strip. Uniform setters never touch GL directly: they queue
 * tasks that run inside the next draw, after glUseProgram. Subclasses fill onInited() with their
 * own location lookups and onPreDrawArray() with state set just before the draw, and a
 * LineDrawFilter can draw an outline afterwards.
 */
package com.nordetix.filter.opengl.filter;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.nordetix.filter.opengl.model.Vertex;
import com.nordetix.filter.opengl.utils.CoordinateData;
import com.nordetix.filter.opengl.utils.TextureUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

@SuppressLint("WrongCall")
public abstract class AbstractGlFilter implements Filter2 {

    public static final String TAG = "OPGL2.0_TAG";

    /**
     * 传入的顶点坐标
     */
    private FloatBuffer mVertexBuffer;

    /**
     * 顶点变换矩阵
     */
    private float[] mMatrixFrame;

    /**
     * 贴图变换矩阵
     */
    private float[] mMatrixTexture;


    /**
     * Set at the end of init(), after onInited() returns, and read by isInited(); destroy() does
     * not clear it.
     */
    private boolean isInied = false;


    /**
     * 边框顶点着色器
     */
    public static final String BOARDER_VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + " \n"
            + "uniform mat4 uMVPMatrix;\n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = uMVPMatrix* position;\n"
            + "}";

    /**
     * 边框片段着色器
     */
    public static final String BOARDER_FRAGMENT_SHADER =
            "void main()\n" +
                    "{\n" +
                    "     gl_FragColor = vec4(1.0,1.0,1.0,1.0);\n" +
                    "}";
    /**
     * 贴图uv坐标
     */
    private FloatBuffer mTextureCoordinateBuffer;

    /**
     * 封装渲染程序句柄
     */
    private int mProgram;

    /**
     * 顶点坐标句柄
     */
    private int mPositionLocation;
    /**
     * 贴图句柄
     */
    private int mInputTextureLocation;
    /**
     * 贴图坐标句柄
     */
    private int mInputTextureCoordinateLoation;

    /**
     * Location of uMVPMatrix, loaded from mMatrixFrame on every draw.
     */
    private int mPositionMatrixLocation;

    /**
     * Location of uSTMatrix; onDraw loads identity into it after the queued tasks run, so a queued
     * setter aimed at this location is overwritten.
     */
    private int mTextureMatrixLocation;

    /**
     * 画板贴图句柄
     */
    private int mSourceTexture = -1;


    /**
     * 任务
     */
    private Queue<Runnable> mTaskRunOnDraw;
    /**
     * Drained after glDrawArrays while this program is still bound, with the texture already
     * unbound and the attributes disabled.
     */
    private Queue<Runnable> mTaskRunAfterDraw;

    /**
     * Pass-through pair declaring every name init() looks up: position, inputTextureCoordinate,
     * inputImageTexture, uMVPMatrix and uSTMatrix. Only .xy of the transformed texture coordinate
     * reaches the fragment stage.
     */
    public static final String NO_FILTER_VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = uMVPMatrix* position;\n" +
            "    textureCoordinate =(uSTMatrix*inputTextureCoordinate).xy;\n" +
            "}";

    /**
     * Samples the texture bound to the sampler's unit at the interpolated coordinate, with no
     * colour change.
     */
    public static final String NO_FILTER_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            " \n" +
            "uniform sampler2D inputImageTexture;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";


    /**
     * Held from the constructor until init() compiles them.
     */
    private String mVertexShader, mFragmentShader;

    /**
     * 旋转角度
     */
    private float mRotation;
    /**
     * 旋转轴 x,y,z
     */
    private float mRotationAxisX, mRotationAxisY, mRotationAxisZ;


    /**
     * 偏移xyz
     */
    private float mTranslateX, mTranslateY, mTranslateZ;

    /**
     * Private copy, so edits here never reach the shared CoordinateData array.
     */
    private final float[] TEXTURE_COORDINATE = Arrays.copyOf(CoordinateData.TEXTURE_COORDINATES, CoordinateData.TEXTURE_COORDINATES.length);// 贴图、媒体图

    /**
     * Clip-space corners in strip order: bottom-left, bottom-right, top-left, top-right. As
     * GL_TRIANGLE_STRIP they form triangles (0,1,2) and (1,2,3), covering the whole viewport.
     */
    private final float[] VERTEXT = new float[]{
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * When non-empty, onDraw(int) draws one quad per entry instead of the default quad.
     */
    private List<Vertex> mTextureMappings;
    private boolean mIsBoarderEnable;
    private LineDrawFilter mBoarderRender;
    private FloatBuffer mBoarderBuffer;


    /**
     * Stores the shader sources for init() and fills the vertex and texture buffers with the
     * default full-screen quad.
     */
    public AbstractGlFilter(String vertexShader, String fragmentShader) {
        mMatrixFrame = new float[16];
        mMatrixTexture = new float[16];
        mTaskRunOnDraw = new LinkedList<>();
        mTaskRunAfterDraw = new LinkedList<>();
        mTextureMappings = new ArrayList<>();
        mBoarderRender = new LineDrawFilter();
        this.mVertexShader = vertexShader;
        this.mFragmentShader = fragmentShader;
        initBuffers(VERTEXT, TEXTURE_COORDINATE);
    }

    /**
     * Allocates new native-order direct buffers at 4 bytes per float so GL can read them in place.
     * The put leaves each position at the end; onDraw rewinds to 0 before handing them to
     * glVertexAttribPointer.
     */
    private void initBuffers(float[] vertices, float[] textures) {
        if (mVertexBuffer != null) {
            mVertexBuffer.clear();
        }
        mVertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mVertexBuffer.put(vertices).position();
        if (mTextureCoordinateBuffer != null) {
            mTextureCoordinateBuffer.clear();
        }
        mTextureCoordinateBuffer = ByteBuffer.allocateDirect(textures.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mTextureCoordinateBuffer.put(textures).position();
    }


    //旋转

    public float getRotation() {
        return mRotation;
    }


    /**
     * 在绘制前回调,可以做一些设置
     */
    public abstract void onPreDrawArray();

    @Override
    public void init() {
        // Needs a current GL context. A name missing from the shaders yields location -1, and GL
        // ignores uniform loads at -1.
        mProgram = TextureUtils.createProgram(mVertexShader, mFragmentShader);
        mInputTextureCoordinateLoation = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate");
        mPositionLocation = GLES20.glGetAttribLocation(mProgram, "position");
        mInputTextureLocation = GLES20.glGetUniformLocation(mProgram, "inputImageTexture");
        mPositionMatrixLocation = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        mTextureMatrixLocation = GLES20.glGetUniformLocation(mProgram, "uSTMatrix");
        // Subclasses look up their own locations here; mProgram is already valid.
        onInited();
        isInied = true;
        // The border program is built even if the border is never enabled.
        initBoarderProgram();
    }


    private void initBoarderProgram() {
        mBoarderRender.init();
    }


    public int getSourceTexture() {
        return mSourceTexture;
    }

    @Override
    public void setSourceTexture(int texture) {
        mSourceTexture = texture;
    }


    /**
     * 每次都进行绘制
     *
     * @param texture
     * @param vertexBuffer
     * @param textureBuffer
     */

    @Override
    public void onDraw(int texture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Bind first: the queued tasks set uniforms on whichever program is current.
        GLES20.glUseProgram(mProgram);
        synchronized (mTaskRunOnDraw) {
            while (!mTaskRunOnDraw.isEmpty()) {
                mTaskRunOnDraw.poll().run();
            }
        }
        // Rewind, because GL reads from the buffer's current position and initBuffers leaves it at
        // the end.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(mPositionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(mPositionLocation);
        textureBuffer.position(0);
        // 将纹理坐标数据传递给着色器
        GLES20.glVertexAttribPointer(mInputTextureCoordinateLoation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        // 启用顶点色器索引到顶点数据
        GLES20.glEnableVertexAttribArray(mInputTextureCoordinateLoation);
        // 激活纹理单元0
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // 绑定 2D 纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The sampler reads unit 0, matching glActiveTexture above.
        GLES20.glUniform1i(mInputTextureLocation, 0);

        // Reset before buildTranslateMatrix, which multiplies into mMatrixFrame.
        Matrix.setIdentityM(mMatrixFrame, 0);
        buildTranslateMatrix();
        GLES20.glUniformMatrix4fv(mPositionMatrixLocation, 1, false, mMatrixFrame, 0);
        Matrix.setIdentityM(mMatrixTexture, 0);
        GLES20.glUniformMatrix4fv(mTextureMatrixLocation, 1, false, mMatrixTexture, 0);
        // Last hook before drawing; the program, attributes, texture and both matrices are all set
        // by now.
        onPreDrawArray();
        // Four vertices only, so buffers holding more pairs draw just their first four.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mPositionLocation);
        GLES20.glDisableVertexAttribArray(mInputTextureCoordinateLoation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        synchronized (mTaskRunAfterDraw) {
            while (!mTaskRunAfterDraw.isEmpty()) {
                mTaskRunAfterDraw.poll().run();
            }
        }
        // The outline is drawn after the quad so it lies on top; it needs setBoarder() first,
        // since the buffer starts null.
        if (mIsBoarderEnable && mBoarderRender != null && mBoarderBuffer != null) {
            mBoarderRender.onDraw(texture, mBoarderBuffer, textureBuffer);
        }

    }

    public int getProgram() {
        return mProgram;
    }


    /**
     * 释放渲染程序
     */
    @Override
    public void destroy() {
        // Needs the GL context; deletes this filter's program and its border's.
        GLES20.glDeleteProgram(mProgram);
        mBoarderRender.destroy();
        Log.e("destroy", "abs filter destroied");
    }

    /**
     * The lock is shared with the drain in onDraw, so other threads can add while the GL thread
     * empties the queue. Each task runs once, on the next draw.
     */
    public void addTaskRunOnDraw(final Runnable runnable) {
        synchronized (mTaskRunOnDraw) {
            mTaskRunOnDraw.add(runnable);
        }
    }

    public void addTaskRunAfterDraw(final Runnable runnable) {
        synchronized (mTaskRunAfterDraw) {
            mTaskRunAfterDraw.add(runnable);
        }
    }

    /**
     * 渲染程序初始化后回调
     */
    @Override
    public abstract void onInited();

    /**
     * 是否初始化完成
     *
     * @return
     */
    @Override
    public boolean isInited() {
        return isInied;
    }

    /**
     * 设置指定特效强度
     */
    @Override
    public void setSpecIntensity(float intensity) {
    }


    /**
     * Queued, not applied: the value reaches the program on the next onDraw, so the location must
     * belong to this filter's program.
     */
    public void setFloat(int location, float floatValue) {
        addTaskRunOnDraw(new SetFloatTask(this, location, floatValue));
    }

    /**
     * Like setFloat, each setter below wraps its value in a task. Arrays and points are read when
     * the task runs, not now, so edits made before the draw are what GL receives.
     */
    protected void setFloatVec2(int location, float[] arrayValue) {
        addTaskRunOnDraw(new SetFloatVec2Task(this, location, arrayValue));
    }

    protected void setFloatVec3(int location, float[] arrayValue) {
        addTaskRunOnDraw(new SetFloatVec3Task(this, location, arrayValue));
    }

    protected void setFloatVec4(int location, float[] arrayValue) {
        addTaskRunOnDraw(new SetFloatVec4Task(this, location, arrayValue));
    }


    protected void setFloatArray(int location, float[] arrayValue) {
        addTaskRunOnDraw(new SetFloatArrayTask(this, location, arrayValue));
    }

    protected void setPoint(int location, PointF point) {
        addTaskRunOnDraw(new SetPointTask(this, point, location));
    }

    protected void setUniformMatrix3f(int location, float[] matrix) {
        addTaskRunOnDraw(new SetUniformMatrix3fTask(this, location, matrix));
    }

    protected void setUniformMatrix4f(int location, float[] matrix) {
        addTaskRunOnDraw(new SetUniformMatrix4fTask(this, location, matrix));
    }

    /**
     * 旋转操作
     *
     * @param mRotation
     */
    public void setRoatation(float mRotation) {
        // Degrees; used by buildTranslateMatrix unless a custom matrix is set.
        this.mRotation = mRotation;
    }

    /**
     * 显示大小
     *
     * @param width
     * @param height
     */
    @Override
    public void onViewChange(int width, int height) {
    }

    public void setLomo(boolean isLomoEnable) {
    }

    @Override
    public void onTextureSizeChange(int width, int height) {
    }

    protected float range(final int percentage, final float start, final float end) {
        // Linear map from a percentage with no clamping: 50 over 0..2 gives 50*2/100+0 = 1.0, and
        // 150 gives 3.0.
        return percentage * (end - start) / 100.0f + start;
    }

    @Override
    public void onDraw(int texture) {
        if (!mTextureMappings.isEmpty()) {
            for (Vertex vertex : mTextureMappings) {
                // Each mapping reallocates both buffers, and the last one stays in the fields
                // afterwards. After clearTextureMappings(), the else branch draws that last
                // mapping, not the default quad.
                initBuffers(vertex.getVertexCoordinates(), vertex.getTextureCoordinates());
                onDraw(texture, mVertexBuffer, mTextureCoordinateBuffer);
            }
        } else {
            onDraw(texture, mVertexBuffer, mTextureCoordinateBuffer);
        }

    }

    @Override
    public void addVertextAndTextureCoordinate(Vertex vertex) {
        // Mappings accumulate; only clearTextureMappings() removes them.
        mTextureMappings.add(vertex);
    }

    /***
     *设置方向
     * @param orientation
     */
    @Override
    public void setDeviceOrientation(int orientation) {

    }

    private void swapArrayIndexValue(float[] vertexArray, int v0, int v1) {
        float temp = vertexArray[v0];
        vertexArray[v0] = vertexArray[v1];
        vertexArray[v1] = temp;
    }

    /***
     * 设置垂直翻转
     * @param isMirror
     */
    @Override
    public void setMirrorVertical(boolean isMirror) {
    }

    /***
     * 设置顶点矩阵以及纹理坐标
     * @param vertice
     */
    @Override
    public void addVertextAndTextureCoordinate(Collection<Vertex> vertice) {
        mTextureMappings.addAll(vertice);
    }


    /**
     * 设置偏移量
     */
    public void setTranslate(float x, float y, float z) {
        mTranslateX = x;
        mTranslateY = y;
        mTranslateZ = z;
    }


    private float[] mCustomMatrix;

    /**
     * 在M乘以旋转矩阵
     */
    public void buildTranslateMatrix() {
        // A custom matrix replaces the whole translate/rotate path. It is cloned on every draw.
        if (mCustomMatrix != null) {
            mMatrixFrame = mCustomMatrix.clone();
            return;
        }
        // Otherwise frame = frame × T × R, so vertices are rotated first, then translated. The
        // axis is -z, so positive degrees turn clockwise: with 90° and translate (0.5,0,0), corner
        // (1,0) goes to (0,-1), then to (0.5,-1).
        float translateMatrix[] = new float[16];
        Matrix.setIdentityM(translateMatrix, 0);
        Matrix.translateM(translateMatrix, 0, mTranslateX, mTranslateY, mTranslateZ);
        float rotationMatrix[] = new float[16];
        Matrix.setRotateM(rotationMatrix, 0, mRotation, 0, 0, -1);
        // Copied because multiplyMM's result must not overlap either input.
        float[] mSrcMatrix = translateMatrix.clone();
        Matrix.multiplyMM(translateMatrix, 0, mSrcMatrix, 0, rotationMatrix, 0);
        mSrcMatrix = mMatrixFrame.clone();
        Matrix.multiplyMM(mMatrixFrame, 0, mSrcMatrix, 0, translateMatrix, 0);
    }


    public void setTransformMatrix(float[] matrix) {
        // Keeps the reference, not a copy, so changes to the caller's array show on the next
        // frame; null returns to translate/rotate.
        mCustomMatrix = matrix;
    }

    protected int getPositionHandle() {
        return mPositionLocation;
    }

    @Override
    public void setBoarder(float[] buffer) {
        // Two floats per vertex: 8 floats give 4 vertices, and an odd trailing float is not
        // counted.
        mBoarderRender.setVertexCount(buffer.length / 2);
        mBoarderBuffer = ByteBuffer.allocateDirect(buffer.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mBoarderBuffer.put(buffer).position();
    }

    @Override
    public void setBoarderEnable(boolean enable) {
        mIsBoarderEnable = enable;
    }


    protected void clearTextureMappings() {
        mTextureMappings.clear();
    }
}
