/*
 * Uploads a PointF as one vec2. x and y are read when the task runs, so changes made to the point
 * before the draw are what GL gets.
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * vec2
 */
class SetPointTask implements Runnable{
    final AbstractGlFilter filter;
    /**
     * 句柄
     */
    private final int location;
    /**
     * 值
     */
    private final PointF point;
    SetPointTask(AbstractGlFilter filter, PointF point, int location) {
        this.filter = filter;
        this.point = point;
        this.location = location;
    }

    @Override
    public void run() {
        final float[] vec2 = new float[]{point.x, point.y};
        GLES20.glUniform2fv(location, 1, vec2, 0);
    }
}
