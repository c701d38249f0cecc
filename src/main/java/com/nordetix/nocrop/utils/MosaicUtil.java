/*
 * Pixelates a rectangular region of a bitmap. All pixels are copied into an array, the region is
 * tiled with square blocks, and each block is filled with the color of one sampled pixel. A new
 * ARGB_8888 bitmap is built from the array, so the source is left unchanged. Block math uses
 * 1-based coordinates, converted back to array offsets on every read and write.
 */
package com.nordetix.nocrop.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class MosaicUtil {

    /**
     * A mosaicSize below 1 is treated as 1. A null area means the whole bitmap. An empty Rect
     * passed in is overwritten with the full bounds, and the caller sees that change.
     */
    public static Bitmap applyMosaic(Bitmap sourceBitmap, Rect area, int mosaicSize) {


        if (sourceBitmap == null || sourceBitmap.getWidth() == 0 || sourceBitmap.getHeight() == 0 || sourceBitmap.isRecycled()) {
            throw new RuntimeException("bad bitmap to add mosaic");
        }

        if (mosaicSize < 1) {
            mosaicSize = 1;

        }

        if (area == null) {
            area = new Rect();
        }
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();
        if (area.isEmpty()) {
            area.set(0, 0, bitmapWidth, bitmapHeight);
        }
        int width = area.width();
        int height = area.height();


        int[] pix = new int[bitmapWidth * bitmapHeight];
        sourceBitmap.getPixels(pix, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);


        // Block counts round up so a partial strip at the right or bottom is still covered. Width
        // 10 with size 4 gives 3 blocks starting at 1-based columns 1, 5 and 9; the last one
        // reaches column 12 unless the bitmap edge comes first.
        int yCount = (int) Math.ceil(((float) height) / mosaicSize);
        int xCount = (int) Math.ceil(((float) width) / mosaicSize);

        for (int i = 0; i < yCount; i++) {
            for (int j = 0; j < xCount; j++) {
                fillMosaicBlock(pix,area.left+j*mosaicSize+1,area.top+i*mosaicSize+1,mosaicSize,bitmapWidth,bitmapHeight);

            }
        }

        return Bitmap.createBitmap(pix, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
    }

    private static void fillMosaicBlock(int[] pixels, int startX, int startY, int mosaicSize,int bitmapWidth,int bitmapHeight) {
        int stopX = startX + mosaicSize - 1;
        int stopY = startY + mosaicSize - 1;
        // Blocks are clamped to the bitmap edge, not the area edge. Stop values are 1-based, so
        // bitmapWidth is the last valid column.
        if (stopX > bitmapWidth) {
            stopX = bitmapWidth;
        }
        if (stopY > bitmapHeight) {
            stopY = bitmapHeight;
        }
        int color = getColor(pixels, bitmapWidth, bitmapHeight,startX, startY, mosaicSize);

        for (int i = startY; i <= stopY; i++) {
			int index = (i-1)*bitmapWidth;
		    for (int j = startX; j <= stopX; j++) {
		    	pixels[index+j-1] = color;
			}
		}
    }

    // 取块中心像素的颜色（坐标从1开始）
    private static int getColor(int[] pixels, int bitmapWidth, int bitmapHeight, int startX, int startY, int mosaicSize) {

        // The sample sits mosaicSize/2 past the block start, clamped to the last row or column.
        // With size 4 and startX 1 it is column 3, which is array offset 2.
        int y = startY + mosaicSize / 2 > bitmapHeight ? bitmapHeight : startY + mosaicSize / 2;
        int x = startX + mosaicSize / 2 > bitmapWidth ? bitmapWidth : startX + mosaicSize / 2;
        int result = pixels[(y - 1) * bitmapWidth + x - 1];
        return result;
    }
}
