/*
 * Receives the result of decoding a background image, on the looper of the thread that created the
 * handler, and updates BackgroundFragment. Message 6000 carries the decoded Bitmap. It becomes the
 * gallery entry's thumbnail and is then applied through applyBlurProgress in blur mode, or
 * applyBlur otherwise. Message 6001 shows a failure toast and hides the activity's progress
 * dialog.
 */
package com.nordetix.nocrop.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.BaseActivity;
import com.nordetix.nocrop.utils.ToastUtils;

class GalleryHandler extends Handler {
    final BackgroundFragment fragment;

    GalleryHandler(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6000:
                fragment.decodedBitmap = (Bitmap) msg.obj;
                ((BaseAdapter) fragment.bgListView.getAdapter()).notifyDataSetChanged();
                if (fragment.blurMode) {
                    fragment.applyBlurProgress(fragment.tempPath);
                } else {
                    fragment.applyBlur(fragment.tempPath);
                }
                // imagePath moves to tempPath only on success, so a failed decode leaves the
                // previous path in place.
                fragment.imagePath = fragment.tempPath;
                break;
            case 6001:
                ToastUtils.showToast(fragment.getActivity(), R.string.toast_blur_failed, Toast.LENGTH_SHORT);
                ((BaseActivity) fragment.getActivity()).hideProgressDialog();
        }
    }
}
