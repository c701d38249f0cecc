/*
 * When run, uploads a float-array uniform. setFloatArray queues it, and AbstractGlFilter.onDraw
 * drains it after glUseProgram. The count is the array length, so 3 floats fill elements 0 to 2.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * 设置浮点数组
 */
class SetFloatArrayTask implements Runnable{
    final AbstractGlFilter filter;
    /**
     * 句柄
     */
    private final int location;
    /**
     * 值
     */
    private final float[] arrayValue;
    SetFloatArrayTask(AbstractGlFilter filter, int location, float[] arrayValue) {
        this.filter = filter;
        this.location = location;
        this.arrayValue = arrayValue;
    }

    @Override
    public void run() {
        GLES20.glUniform1fv(location, arrayValue.length,
                FloatBuffer.wrap(arrayValue));
    }
}
