/*
 * Worker for UriImageLoader.loadBitmap. It copies the Uri's content to targetPath, decodes a
 * bitmap sampled to the requested size, and posts the outcome to the loader's handler. If the
 * content-resolver route fails, it retries by copying the Uri into a new temp file through
 * FileUtils.copyUriToFile and reading that copy.
 */
package com.nordetix.nocrop.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

class UriToBitmapThread extends Thread {
    final UriImageLoader loader;
    final Uri uri;
    final String targetPath;
    final int targetWidth;
    final int targetHeight;


    UriToBitmapThread(UriImageLoader loader,Uri uri, String targetPath, int width, int height) {
        this.loader=loader;
        this.uri = uri;
        this.targetPath = targetPath;
        this.targetWidth = width;
        this.targetHeight = height;

    }

    @Override
    public void run() {
        Bitmap result = null;
        // Starts as success. A null stream or any exception switches it to failure, which triggers
        // the fallback below.
        int resultCode = loader.successCode;
        try {
            InputStream inputStream = loader.context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                loader.copyStreamToFile(inputStream, targetPath);
                result = loader.decodeSampledBitmap(targetPath, targetWidth, targetHeight);
            } else {
                resultCode = loader.failureCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultCode = loader.failureCode;
        }
        if(resultCode==loader.failureCode){
            String sourcePath = FileUtils.copyUriToFile(loader.context,uri,new File(FileUtil.createTempFilePath()));
            if(!TextUtils.isEmpty(sourcePath)){
                try {
                    InputStream inputStream = loader.openStream(sourcePath);
                    if(inputStream!=null){
                        loader.copyStreamToFile(inputStream, targetPath);
                        result = loader.decodeSampledBitmap(targetPath, targetWidth, targetHeight);
                        // Success is set only after both the copy and the decode return without
                        // throwing. An exception leaves the failure code in place.
                        resultCode = loader.successCode;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        Message message = loader.handler.obtainMessage();
        message.what = resultCode;
        // obj stays unset when decoding returned null, so the handler can receive the success code
        // without a bitmap.
        if(result!=null){
            message.obj = result;
        }
        loader.handler.sendMessage(message);
    }
}
