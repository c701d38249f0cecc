/*
 * Uploads one vec2 from the array's first two floats when onDraw drains the queue. The array is
 * read then, not when queued, and any extra floats are ignored.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * 设置两个浮点参数
 */
class SetFloatVec2Task implements Runnable{
    final AbstractGlFilter filter;
    /**
     * 句柄
     */
    private final int location;
    /**
     * 值
     */
    private final float[] arrayValue;
    SetFloatVec2Task(AbstractGlFilter filter, int location, float[] arrayValue) {
        this.filter = filter;
        this.location = location;
        this.arrayValue = arrayValue;
    }

    @Override
    public void run() {
        GLES20.glUniform2fv(location, 1,
                FloatBuffer.wrap(arrayValue));
    }
}
