/*
 * Blends two bitmaps off the UI thread for DoubleExposureActivity. onPreExecute shows the
 * activity's loading indicator. The background step sets the blend bitmap on the activity's shared
 * blendFilter and filters the target through it. onPostExecute gives the new bitmap to the overlay
 * layout and the display view, then hides the indicator.
 */
package com.nordetix.doubleexposurelib.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.nordetix.doubleexposurelib.common.BitmapUtil;

class BlendBitmapTask extends AsyncTask<Void, Void, Bitmap> {
    final DoubleExposureActivity activity;
    final Bitmap blendBitmap;
    final Bitmap targetBitmap;

    BlendBitmapTask(DoubleExposureActivity activity, Bitmap blendBitmap, Bitmap targetBitmap) {
        this.activity = activity;
        this.blendBitmap = blendBitmap;
        this.targetBitmap = targetBitmap;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return blendInBackground(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        onBlendFinished(bitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }

    /**
     * Both inputs go to BitmapUtil.recycle only after filterBitmap returns, so the caller must not
     * use them once the task runs.
     */
    protected Bitmap blendInBackground(Void[] params) {
        activity.blendFilter.setBlendBitmap(blendBitmap);
        Bitmap temp = activity.blendFilter.filterBitmap(activity.context, targetBitmap, false, true);
        BitmapUtil.recycle(blendBitmap);
        BitmapUtil.recycle(targetBitmap);
        return temp;
    }

    protected void onBlendFinished(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        activity.overlayLayout.setBlendBitmap(bitmap);
        activity.displayImageView.setImageBitmap(bitmap);
        activity.hideLoading();
    }
}
