/*
 * Uploads one 3×3 matrix from nine floats at offset 0, column-major since transpose is false, when
 * onDraw drains the queue.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

/**
 * float mat3
 */
class SetUniformMatrix3fTask  implements Runnable{
    final AbstractGlFilter filter;
    /**
     * 句柄
     */
    private final int location;
    /**
     * 值
     */
    private final float[] matrix;
    SetUniformMatrix3fTask(AbstractGlFilter filter, int location, float[] matrix) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        GLES20.glUniformMatrix3fv(location, 1, false, matrix,
                0);
    }
}
