// Stand-in for android.graphics.Camera, whose native 3D view does nothing on the JVM: it keeps the
// quarter-turn rotations about x and y (0 and 180 degrees, what the editor's flips use) and
// translations of the z = 0 plane as a 2D matrix. The camera's y axis points up.
package com.nordetix.testgraphics;

import android.graphics.Camera;
import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Camera.class)
public class ShadowGraphicsCamera {

    private final Matrix matrix = new Matrix();

    @Implementation
    protected void translate(float x, float y, float z) {
        matrix.preTranslate(x, -y);
    }

    @Implementation
    protected void rotate(float x, float y, float z) {
        matrix.preScale(Math.cos(Math.toRadians(y)) < 0 ? -1 : 1, Math.cos(Math.toRadians(x)) < 0 ? -1 : 1);
        matrix.preRotate(-z);
    }

    @Implementation
    protected void getMatrix(Matrix out) {
        out.set(matrix);
    }
}
