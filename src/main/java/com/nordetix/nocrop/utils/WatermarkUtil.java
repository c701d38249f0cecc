/*
 * Stamps the app's watermark image onto a canvas. The image is decoded from resources on every
 * call and drawn at its natural size.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.nordetix.nocrop.R;

public class WatermarkUtil {

    public static void drawWatermark(Context context, Canvas canvas) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.watermark);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        final int margin = 20;
        // The destination rect places the image 20 pixels in from the right and bottom edges. A
        // 1000x800 canvas and a 200x50 image give left 780, top 730, right 980, bottom 780.
        canvas.drawBitmap(bitmap, null, new Rect(canvasWidth - bitmap.getWidth() - margin, canvasHeight - bitmap.getHeight() - margin, canvasWidth - margin, canvasHeight - margin), null);
    }
}
