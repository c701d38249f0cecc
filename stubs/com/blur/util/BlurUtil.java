// Stand-in for com.blur.util.BlurUtil (a blur library not on Maven Central): blurs a copy of a bitmap with three box-blur passes in plain Java.
package com.blur.util;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurUtil {
    private static final int PASSES = 3;

    /**
     * Returns a blurred ARGB_8888 copy of source; source is left as it is. Three box passes of
     * the given radius come close to a Gaussian blur. The context is not needed here.
     */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] turned = new int[pixels.length];
            for (int pass = 0; pass < PASSES; pass++) {
                // Each call blurs along rows and writes the result transposed, so the second
                // call blurs the columns and turns the image back.
                blurRowsTransposed(pixels, turned, width, height, radius);
                blurRowsTransposed(turned, pixels, height, width, radius);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel with radius neighbours on either side (edges repeated). */
    private static void blurRowsTransposed(int[] in, int[] out, int width, int height, int radius) {
        int window = 2 * radius + 1;
        int last = width - 1;
        for (int y = 0; y < height; y++) {
            int rowStart = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[rowStart + Math.min(last, Math.max(0, i))];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = ((a / window) << 24) | ((r / window) << 16)
                        | ((g / window) << 8) | (b / window);
                int leaving = in[rowStart + Math.max(0, x - radius)];
                int entering = in[rowStart + Math.min(last, x + radius + 1)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }
}
