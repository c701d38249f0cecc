/*
 * Hosts an image crop screen and answers its callbacks. Processing reads its arguments from
 * getProcessArgs: the output size saved in ResultPrefs and the image URI the activity was started
 * with. Success returns a content URI for the output file with RESULT_OK, while failure shows a
 * toast and finishes without setting a result.
 */
package com.nordetix.nocrop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.nordetix.layoutlib.util.PackageUtils;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.fragment.ImageCropCallback;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.utils.ToastUtils;

import java.io.File;

public class ImageCropActivity extends BaseActivity implements ImageCropCallback {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoCropApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_image_crop);
    }


    @Override
    public void onProcessStart() {
        finish();
    }

    @Override
    public Bundle getProcessArgs() {
        // Copies the stored resolution into a new Size under "result_size"; "uri" is the data URI
        // from the launching intent.
        Size res = ResultPrefs.getResolution(getApplicationContext());
        Bundle bundle = new Bundle();
        bundle.putSerializable("result_size", new Size(res.getWidth(),
                res.getHeight()));
        bundle.putParcelable("uri", getIntent().getData());
        return bundle;
    }

    @Override
    public void onProcessSuccess(String path) {
        Intent data = new Intent();
        // The output path is turned into a URI through PackageUtils so that the caller can open
        // the file.
        data.setData(PackageUtils.getUriForFile(ImageCropActivity.this, new File(path)));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onProcessFailed() {
        // No result is set, so the caller receives RESULT_CANCELED.
        ToastUtils.showToast(getApplicationContext(), R.string.process_failed,
                Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoCropApplication.getInstance().removeActivity(this);
    }
}
