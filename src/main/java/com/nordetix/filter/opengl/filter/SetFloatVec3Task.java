/*
 * Uploads one vec3 from the array's first three floats, read when onDraw drains the queue after
 * glUseProgram.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class SetFloatVec3Task  implements Runnable{

    final AbstractGlFilter filter;
    /**
     * 句柄
     */
    private final int location;
    /**
     * 值
     */
    private final float[] arrayValue;
    SetFloatVec3Task(AbstractGlFilter filter, int location, float[] arrayValue) {
        this.filter = filter;
        this.location = location;
        this.arrayValue = arrayValue;
    }

    @Override
    public void run() {
        GLES20.glUniform3fv(location, 1,
                FloatBuffer.wrap(arrayValue));
    }
}
