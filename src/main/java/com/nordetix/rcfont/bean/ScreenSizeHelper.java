/*
 * Picks a maximum bitmap edge from the heap limit, then scales it for portrait images using the
 * width/height ratio given at construction.
 */
package com.nordetix.rcfont.bean;

import android.content.Context;

public class ScreenSizeHelper {

   public int maxSize;
    float ratio = 0.0f;

    private int width, height;

    public ScreenSizeHelper(Context context, int realWidth, int realHeight) {
        computeMaxSize();
        this.width = realWidth;
        this.height = realHeight;
        // Float division: a height of 0 does not throw, and getTargetSize then returns maxSize as
        // long as width is not negative.
        ratio = (float) realWidth / realHeight;
    }

    private void computeMaxSize() {
        // heap limit in MB
        int ram = (int) Runtime.getRuntime().maxMemory() / 1024 / 1024;
        if (ram > 64) {
            maxSize = 1080;
        } else if (ram >= 48) {
            maxSize = 800;
        } else if (ram > 32) {
            maxSize = 640;
        } else {
            maxSize = 480;
        }


    }

    /**
     * @return width / height;
     */
    public float getRatio() {
        return ratio;
    }


    /**
     * @return target size of width or height
     */
    public int getTargetSize() {
        int size;
        // Landscape or square keeps maxSize. For portrait 720x1280 with maxSize 1080, the result
        // is (int)(1080*0.5625) = 607.
        if (width >= height) {
            size = maxSize;
        } else {
            size = (int) (maxSize * getRatio());
        }

        return size;
    }


}
