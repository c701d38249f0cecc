/*
 * Writes a bitmap into the activity's save directory off the UI thread and reports back to
 * DoubleExposureActivity. On success it calls onImageSaved with the file's Uri, otherwise it shows
 * a failure toast. The loading indicator is hidden in both cases.
 */
package com.nordetix.doubleexposurelib.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.common.BitmapUtil;

import java.io.File;

class SaveImageTask extends AsyncTask<Void, Void, Uri> {
    final DoubleExposureActivity activity;
    final Bitmap bitmap;

    SaveImageTask(DoubleExposureActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected Uri doInBackground(Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        onSaveFinished(uri);
    }

    /**
     * A null Uri means failure, whether saveBitmapToFile returned null or an exception was caught.
     * After an exception the bitmap is not passed to recycle.
     */
    protected Uri saveInBackground(Void[] params) {
        Uri uri = null;
        try {
            File dir = activity.getSaveDirectory();
            uri = BitmapUtil.saveBitmapToFile(activity.context, bitmap, dir.getPath(), true);
            BitmapUtil.recycle(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    protected void onSaveFinished(Uri uri) {
        super.onPostExecute(uri);
        activity.hideLoading();
        if (uri != null) {
            activity.onImageSaved(uri);
        } else {
            activity.showToast(R.string.save_image_failed);
        }
    }
}
