/*
 * Loads one float uniform at the stored location when onDraw drains the queue, after this filter's
 * program is bound.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

class SetFloatTask implements Runnable {

    final AbstractGlFilter filter;

    /**
     * 句柄
     */
    private final int location;
    /**
     * 值
     */
    private final float floatValue;

    SetFloatTask(AbstractGlFilter filter, int location, float floatValue) {
        this.filter = filter;
        this.location = location;
        this.floatValue = floatValue;
    }

    @Override
    public void run() {
        GLES20.glUniform1f(location, floatValue);
    }
}
