/*
 * Writes a bitmap to a file as a JPEG at quality 100, creating missing parent folders first. It
 * returns true only when compression succeeds and the stream then closes without error.
 */
package com.nordetix.rcfont.download;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    private static Paint borderPaint = new Paint();


    static {
        borderPaint.setColor(Color.parseColor("#c9c9c9"));
        borderPaint.setStrokeWidth(4);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public static boolean saveJpeg(Bitmap bitmap, File file) {
        boolean result = false;
        // The file needs a parent path, because getParentFile is dereferenced here.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        FileOutputStream out = null;
        try {
            // If the path can't be opened, the empty catch below leaves result false and logs
            // nothing.
            out = new FileOutputStream(file.getAbsolutePath());
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    out);
        } catch (FileNotFoundException e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    result = false;
                }
            }
        }
        return result;
    }
}
