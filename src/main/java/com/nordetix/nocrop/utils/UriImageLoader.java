/*
 * Starts background copies of an image Uri and reports the outcome to a Handler. loadToFile hands
 * off to UriToFileThread and loadBitmap to UriToBitmapThread. Both threads read this loader's
 * package-private fields and helpers. Results arrive as a message whose what is either successCode
 * or failureCode.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.nordetix.moreapp.util.RCImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UriImageLoader {

    Context context;
    Handler handler;
    int successCode;
    int failureCode;

    public UriImageLoader(Context context, Handler handler, int successCode, int failCode) {
        this.context = context;
        this.failureCode = failCode;
        this.successCode = successCode;
        this.handler = handler;
    }


    /**
     * A null uri fails at once: the failure message is queued from the calling thread and no
     * thread starts.
     */
    public void loadToFile(final Uri uri, final String targetFilePath) {
        if (uri != null) {
            new UriToFileThread(this,uri, targetFilePath).start();
        } else {
            Message message = handler.obtainMessage();
            message.what = failureCode;
            handler.sendMessage(message);
        }


    }

    public void loadBitmap(final Uri uri, final String targetFilePath,final int width,final int height) {
        if (uri != null) {
            new UriToBitmapThread(this,uri, targetFilePath, width, height).start();
        } else {
            Message message = handler.obtainMessage();
            message.what = failureCode;
            handler.sendMessage(message);
        }


    }

    /**
     * Copies through a 1 MiB buffer and replaces any existing target. The method takes ownership
     * of inputStream and closes it first, then the output, even when reading or writing throws.
     */
    void copyStreamToFile(InputStream inputStream, String targetFilePath) throws IOException {
        File targetFile = new File(targetFilePath);
        FileOutputStream targetOutputStream = new FileOutputStream(targetFile);

        int bufferSize = 1024 * 1024;
        byte[] readBytes = new byte[bufferSize];
        int count;
        try {
            while ((count = inputStream.read(readBytes)) != -1) {
                targetOutputStream.write(readBytes, 0, count);
            }
            targetOutputStream.flush();
        } finally {
            try {
                inputStream.close();
            } finally {
                targetOutputStream.close();
            }
        }
    }

    /**
     * Passes the image's angle from RCImageUtils.getImageAngle along with the requested size.
     */
    final Bitmap decodeSampledBitmap(String file, int width, int height) {
        return RCImageUtils.decodeSampledBitmapFromFile(file,
                width, height, RCImageUtils.getImageAngle(file));
    }

   final InputStream openStream(String imagePath) throws IOException {
        if (imagePath.startsWith("https://") || imagePath.startsWith("http://")) {
            URL url = new URL(imagePath);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            return connection.getInputStream();
        } else {
            return new FileInputStream(new File(imagePath));
        }
    }

}
