/*
 * Worker for UriImageLoader.loadToFile. It copies the Uri's content to targetPath and, on success,
 * posts a message with targetPath as obj. If the content-resolver read fails, it copies the Uri
 * into a new temp file and then copies that file to targetPath.
 */
package com.nordetix.nocrop.utils;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

class UriToFileThread extends Thread {
    final UriImageLoader loader;
    final Uri uri;
    final String targetPath;


    UriToFileThread(UriImageLoader loader,Uri uri, String targetPath) {
        this.loader=loader;
        this.uri = uri;
        this.targetPath = targetPath;

    }

    @Override
    public void run() {
        String filePath = null;
        int resultCode = loader.successCode;
        try {
            InputStream inputStream = loader.context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                loader.copyStreamToFile(inputStream, targetPath);
                filePath = targetPath;
            } else {
                resultCode = loader.failureCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultCode = loader.failureCode;
        }
        // The fallback needs a non-empty path from FileUtils.copyUriToFile; otherwise the failure
        // code is posted.
        if(resultCode==loader.failureCode){

            String sourcePath = FileUtils.copyUriToFile(loader.context,uri,new File(FileUtil.createTempFilePath()));
            if(!TextUtils.isEmpty(sourcePath)){
                try {
                    InputStream inputStream = loader.openStream(sourcePath);
                    if(inputStream!=null){
                        loader.copyStreamToFile(inputStream, targetPath);
                        filePath = targetPath;
                        resultCode = loader.successCode;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        Message message = loader.handler.obtainMessage();
        message.what = resultCode;
        // filePath is set only together with a successful copy, so obj is present exactly when the
        // success code is sent.
        if(filePath!=null){
            message.obj = filePath;
        }
        loader.handler.sendMessage(message);
    }
}
