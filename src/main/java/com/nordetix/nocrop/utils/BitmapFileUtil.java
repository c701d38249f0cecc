/*
 * Writes a bitmap to disk as a JPEG, creating missing parent folders first, and reports success as
 * a boolean instead of throwing. The class also holds a static gray stroke paint that is set up
 * once when the class loads.
 */
package com.nordetix.nocrop.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileUtil {
    private static Paint borderPaint = new Paint();

    static {
        borderPaint.setColor(Color.parseColor("#c9c9c9"));
        borderPaint.setStrokeWidth(4);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Returns the result of Bitmap.compress at quality 100. An I/O failure, including a path that
     * cannot be opened, yields false.
     */
    public static boolean saveAsJpeg(Bitmap bitmap, File targetFile) {
        boolean saved = false;
        // If the folders cannot be created, opening the stream throws FileNotFoundException and
        // the method returns false.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }

        try {
            FileOutputStream out = new FileOutputStream(targetFile.getAbsolutePath());
            try {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            saved = false;
        }
        return saved;
    }
}
