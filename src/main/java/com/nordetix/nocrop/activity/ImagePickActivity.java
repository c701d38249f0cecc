/*
 * Abstract base that lets the user bring in an image from the gallery or the camera. onCreate
 * builds an item dialog whose clicks go to ImagePickDialogClickListener. openGallery and
 * openCamera start outside activities with their own request codes, and onActivityResult turns an
 * OK result into onImagePicked or onImageUnavailable for the subclass. The camera writes to a
 * fixed temp file, and the target URI is kept in saved state so that a recreated activity still
 * knows it.
 */
package com.nordetix.nocrop.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.gun0912.tedpermission.PermissionListener;
import com.nordetix.layoutlib.util.PackageUtils;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.utils.FileUtil;

import java.io.File;

public abstract class ImagePickActivity extends BaseActivity {

    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    private static final int REQ_CODE_GALLERY = 301;
    private static final int REQ_CODE_CAMERA = 300;

    /**
     * Shared by all instances; each camera capture writes to this one file and overwrites it.
     */
    public static final File photoFile = new File(FileUtil.createTempFilePath() + "photo");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoCropApplication.getInstance().addActivity(this);
        createPickerDialog();
    }

    private void createPickerDialog() {
        ImagePickDialogClickListener clickListener = new ImagePickDialogClickListener(this);
        AlertDialog.Builder builder = RCAppUtils.getAlertDialogBuilder(ImagePickActivity.this);
        builder.setItems(R.array.select_dialog_items, clickListener);
        // Built but not shown here; the field is protected so subclasses decide when to display
        // it.
        pickerDialog = builder.create();

    }

    private PermissionListener permissionListener = new ImagePickPermissionListener(this);

    protected Dialog pickerDialog;

    protected void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQ_CODE_GALLERY);
    }

    private Uri imageUri;

    public void openCamera() {
    	Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // URI for the fixed photo file, obtained through PackageUtils; the read and write grant
        // flags below let the camera app write to it.
        imageUri = PackageUtils.getUriForFile(ImagePickActivity.this,photoFile);
        captureIntent.putExtra("orientation", 0);
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(captureIntent, REQ_CODE_CAMERA);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target through recreation, since this activity may be destroyed while
        // the camera app is in front.
        outState.putParcelable("image_uri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = (Uri) savedInstanceState.getParcelable("image_uri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, such as a cancel, is dropped without calling either subclass
        // hook.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_CODE_CAMERA:
                onCameraResult(data);
                break;
            case REQ_CODE_GALLERY:
                onGalleryResult(data);
                break;
        }
    }

    private void onGalleryResult(Intent data) {
        Uri uri = data.getData();
        // A gallery result without a URI counts as unavailable.
        if (uri != null) {
            imageUri = uri;
        } else {
            onImageUnavailable();
            return;
        }
        onImagePicked(imageUri);
    }

    /**
     * 拍照之后的处理
     */
    private void onCameraResult(Intent data) {
    	// If the camera app returns a URI it is used; otherwise imageUri still points at photoFile
    	// from openCamera.
    	if (null != data) {
            Uri uri = data.getData();
            if(data.getData() != null){
            	imageUri = uri;
            } 
        }
    	onImagePicked(imageUri);
    }

    protected abstract void onImageUnavailable();

    protected abstract void onImagePicked(Uri imageUri);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoCropApplication.getInstance().removeActivity(this);
    }

}
