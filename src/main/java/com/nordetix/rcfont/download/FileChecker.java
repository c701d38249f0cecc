/*
 * Static checks on storage and file state, plus reading a whole file into a string.
 */
package com.nordetix.rcfont.download;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File state checks for the font and material folders.
 */
public class FileChecker {

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isMissing(File file) {
        return file == null || !file.exists();
    }

    /**
     * Null, missing or empty.
     */
    public static boolean isInvalid(File file) {
        // isMissing runs first, so a null file never reaches length().
        return isMissing(file) || file.length() == 0;
    }

    /**
     * The whole file as UTF-8 text.
     */
    public static String readFileContent(String path) throws IOException {
        // Throws if the path cannot be opened; the stream is closed in finally even when reading
        // fails.
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1, so the whole file is held in
            // memory before decoding.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
