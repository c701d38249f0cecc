package com.nordetix.doubleexposurelib.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * A mutable ARGB copy; a size above 0 scales it so its longer side is that size.
     */
    public static Bitmap copy(Bitmap bitmap, int size) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (size > 0 && Math.max(copy.getWidth(), copy.getHeight()) != size) {
            float scale = (float) size / Math.max(copy.getWidth(), copy.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(copy, Math.round(copy.getWidth() * scale),
                    Math.round(copy.getHeight() * scale), true);
            recycle(copy);
            return scaled;
        }
        return copy;
    }

    /**
     * Writes the bitmap as a JPEG named by the time into dir; with notifyGallery the media scanner
     * is told of the file.
     */
    public static Uri saveBitmapToFile(Context context, Bitmap bitmap, String dir, boolean notifyGallery)
            throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
        Uri uri = Uri.fromFile(file);
        if (notifyGallery) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        return uri;
    }

    /**
     * The horizontal scale of the matrix, rotation included.
     */
    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }
}
