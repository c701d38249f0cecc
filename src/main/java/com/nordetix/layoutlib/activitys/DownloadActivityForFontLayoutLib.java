/*
 * Shows one downloadable item passed in the intent as the "dataDetail" extra, with a square
 * preview, a circular progress button that downloads its archive, and camera and album buttons for
 * choosing a photo. The photo buttons record pendingViewId and request the camera or storage
 * permission through TedPermission, whose result goes to DownloadPermissionListener. openCamera
 * and openGallery start the pickers, and onActivityResult hands the chosen file path to
 * saveTemplateImage and from there to the DownloadTheme provider. Downloads run through
 * DownloadHelper with uiHandler and downloadListener, are guarded by the downloading flag, and are
 * stopped in onDestroy.
 */
package com.nordetix.layoutlib.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.WPDataResponse;
import com.nordetix.layoutlib.manager.AppInfoManager;
import com.nordetix.layoutlib.manager.ThemeResolver;
import com.nordetix.layoutlib.progress.CircularProgressButton;
import com.nordetix.layoutlib.provider.DownloadTheme;
import com.nordetix.layoutlib.util.DetailRecorder;
import com.nordetix.layoutlib.util.DownloadCallback;
import com.nordetix.layoutlib.util.DownloadHelper;
import com.nordetix.layoutlib.util.FileUtils;
import com.nordetix.layoutlib.util.ImageLoader2;
import com.nordetix.layoutlib.util.NetworkUtils;
import com.nordetix.layoutlib.util.ScreenUtils;
import com.nordetix.layoutlib.util.StatisticsUtils;
import com.nordetix.layoutlib.util.StatusBarUtils;
import com.nordetix.layoutlib.util.StorageUtils;
import com.nordetix.layoutlib.util.ThemeSwitcher;
import com.nordetix.layoutlib.util.UriUtils;

import java.io.File;

import net.tsz.afinal.FinalHttp;

/**
 * show single font and download it
 */
public class DownloadActivityForFontLayoutLib extends BaseActivity implements View.OnClickListener {
    //the toolbar
    private Toolbar toolbar;
    //id of the clicked view waiting for a permission
    int pendingViewId;
    private String zipMd5;
    private String zipUrl;
    private WPDataResponse.WPDataDetail detail;
    //camera button make photo
    private ImageView cameraButton;
    //album button take photo
    private ImageView albumButton;
    //the preview image
    private ImageView previewImage;
    //the lock
    private ImageView lockImage;
    /**
     * Its progress value decides what a tap does: 0 starts a download, and any other value resets
     * the button.
     */
    CircularProgressButton downloadButton;
    //enter button shown after download
    private Button enterButton;
    //downloading sign
    boolean downloading = false;
    /**
     * Each permission request asks for exactly one permission, and both requests share
     * permissionListener.
     */
    private static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int requestCode = 100;
    private com.gun0912.tedpermission.PermissionListener permissionListener = new DownloadPermissionListener(this);
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery result.
     */
    private final int cameraRequestCode = 1;
    private final int galleryRequestCode = 2;
    private int wpId;
    private String wpName;
    //photo uri for camera
    private Uri imageUri;
    private FinalHttp httpUtil;
    private com.nordetix.layoutlib.provider.DownloadTheme templateProvider;
    private LinearLayout previewLayout;
    private Context context = this;
    /**
     * Receives the download messages DownloadHelper posts, and runs the delayed loading task.
     */
    Handler uiHandler = new FontDownloadHandler(this);
    /**
     * Handle of the running download, kept so onDestroy can stop it.
     */
    private net.tsz.afinal.http.HttpHandler downloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which inflates this layout and then runs initViews,
        // initData and initListeners.
        this.setLayoutId(R.layout.activity_download_layoutlib);
        super.onCreate(savedInstanceState);
    }

    //inflate the download menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_menu, menu);
        // Returning true makes the download menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.overflow_low) {
            StatisticsUtils.logEvent(this, "low");
            ThemeSwitcher.switchToLow(this);
        } else if (id == R.id.overflow_medium) {
            StatisticsUtils.logEvent(this, "medium");
            ThemeSwitcher.switchToMedium(this);
        } else if (id == R.id.overflow_high) {
            StatisticsUtils.logEvent(this, "high");
            ThemeSwitcher.switchToHigh(this);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        com.nordetix.advertisementlibrary.AdManagerFactory.getInterstitialLoader().showAd();
        Log.e("smaato", "111RcAd.getInstance(BACKAD_TEMPLATE_BACK)");
        super.onBackPressed();
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tb_toolbar);
        cameraButton = (ImageView) findViewById(R.id.id_plugin_pre_iv_camera);
        albumButton = (ImageView) findViewById(R.id.id_plugin_pre_iv_album);
        previewImage = (ImageView) findViewById(R.id.id_plugin_pre_iv_preview);
        lockImage = (ImageView) findViewById(R.id.id_plugin_pre_iv_preview_lock);
        previewLayout = (LinearLayout) findViewById(R.id.id_plugin_pre_layout_ll);
        enterButton = (Button) findViewById(R.id.bt_lib_enter);
        downloadButton = (CircularProgressButton) findViewById(R.id.cpb_circularButton);
    }

    @Override
    protected void initData() {

        // A generic title is set first; when the intent carries a detail, the title is replaced by
        // the file name of its local url.
        initToolbar(getString(R.string.preview_title_name));

        //get the template provider
        Object data = AppInfoManager.getProvider(LayoutLibManager.getLayoutManager(this).getDownloadProviderKey());
        // Without a registered download provider there is nothing to save templates into, so the
        // activity closes.
        if (data == null) {
            finish();
        } else {
            templateProvider = (DownloadTheme) data;
            int toolbarBg = ThemeResolver.getThemeResourceId(this, templateProvider.getType(), R.attr.LayoutLib_toolbarBg);
            toolbar.setBackgroundColor(getResources().getColor(toolbarBg));
            //set the status bar
            StatusBarUtils.setStatusBarColor(this, ThemeResolver.getThemeResourceId(this, templateProvider.getType(), R.attr.LayoutLib_StatusBarBg));

            // When the extra is missing, the views keep their layout defaults and onClick ignores
            // the download button because detail stays null.
            detail = (WPDataResponse.WPDataDetail) getIntent().getSerializableExtra("dataDetail");
            if (detail != null) {

                wpId = detail.getId();
                zipMd5 = detail.getZipMd5();
                zipUrl = detail.getZipUrl();
                wpName = detail.getWpNmae();
                String localUrl = detail.getLocalUrl();

                ImageLoader2.displayImage(detail.getPreviewUrl(), previewImage);
                initToolbar(FileUtils.getFileName(localUrl));
                int centerWidth = ScreenUtils.getScreenWidth(this);
                // The preview is square and as wide as the screen; for example, a 720-pixel-wide
                // screen gives 720 × 720.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(centerWidth, centerWidth);
                previewImage.setLayoutParams(layoutParams);

                ThemeSwitcher.apply(this);

                // Starts in the idle state so the first tap on the download button is accepted.
                downloading = false;

                showRateDialog();
            }
        }

    }


    @Override
    protected void initListeners() {
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    /**
     * Each call counts one launch before the manager decides whether the dialog is due; the dialog
     * receives the provider's save directory.
     */
    private void showRateDialog() {
        com.nordetix.commenratedialoglib.RateDialogManager.recordLaunch(this);
        if (com.nordetix.commenratedialoglib.RateDialogManager.shouldShow(this)) {
            com.nordetix.commenratedialoglib.RateDialog dialog = new com.nordetix.commenratedialoglib.RateDialog(
                    this, true, templateProvider.getSaveDirectory(this));
            dialog.show();
        }
    }

    private void requestCameraPermission() {
        // check() starts the request and the outcome arrives in permissionListener;
        // setDeniedMessage supplies the text used when the permission is refused.
        new com.gun0912.tedpermission.TedPermission(this)
                .setPermissionListener(permissionListener)
                .setDeniedMessage("Need access to camera\n\nYou won't be able to take photo without giving access to your device's camera." +
                        " You can always change your permissions by going to Settings/Apps/FontStudio/Permission.\n")
                .setPermissions(cameraPermissions)
                .check();
    }


    private void requestStoragePermission() {
        // Same flow as requestCameraPermission, but for write access to external storage.
        new com.gun0912.tedpermission.TedPermission(this)
                .setPermissionListener(permissionListener)
                .setDeniedMessage("Need access to storage\n\nYou won't be able to edit photos without giving access to your device's storage." +
                        " You can always change your permissions by going to Settings/Apps/FontStudio/Permission.\n")
                .setPermissions(storagePermissions)
                .check();
    }


    /**
     * Hides the preview area in both cases; with a finished file only the enter button is shown,
     * otherwise only the download button.
     */
    void setDownloadingState(boolean hasFile) {
        previewLayout.setVisibility(View.GONE);
        if (hasFile) {
            enterButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        } else {
            enterButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    private void saveTemplateImage(String imagePath) {
        String dirPath;
        String tempName;
        String filePathName;
        // Nothing is saved when no provider was found; otherwise the image path, the item name and
        // the layout manager's file path name and directory are passed on in that order.
        if (templateProvider != null) {
            dirPath = LayoutLibManager.getLayoutManager(this).getDirPath();
            filePathName = LayoutLibManager.getLayoutManager(this).getFilePathName();
            tempName = wpName;
            templateProvider.saveTemplate(this, imagePath, tempName, filePathName, dirPath);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        // A gallery result carries a uri that UriUtils turns into a file path; an empty path or
        // any exception ends in the cancel toast, and a null uri returns silently.
        if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String path = UriUtils.getPath(this, uri);
                    if (!TextUtils.isEmpty(path)) {
                        saveTemplateImage(path);
                    } else {
                        Toast.makeText(context, context.getString(R.string.cancle_Image), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.cancle_Image), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

        }

        // A camera result brings no data of its own; the photo is at imageUri, whose path can be
        // used directly because openCamera built it with Uri.fromFile.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            if (null != imageUri) {
                saveTemplateImage(imageUri.getPath());
            }
        }

    }

    /**
     * Returns null when storage is unavailable; otherwise it creates the cache directory if needed
     * and names the file by the current time in milliseconds, without an extension.
     */
    public static String createImageFilePath() {
        //create photo cache dir
        String path = null;
        if (StorageUtils.isStorageAvailable()) {
            File cacheFile = new File(LayoutLibConstants.cacheDir);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            //record the path of photo
            path = cacheFile.getAbsolutePath() + File.separator + System.currentTimeMillis();
        }
        return path;
    }

    final void openCamera() {
        Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
        //determine where to save image
        String imagePath = createImageFilePath();
        // With no path, the camera is not started and imageUri keeps its previous value.
        if (!TextUtils.isEmpty(imagePath)) {
            imageUri = Uri.fromFile(new File(imagePath));

            camera.putExtra("orientation", 0);
            // EXTRA_OUTPUT makes the camera write the full image to imageUri instead of returning
            // a thumbnail, and the grant flags let the camera app access that uri.
            camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(camera, cameraRequestCode);
        }


    }


    final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, galleryRequestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null imageUri is stored and restored as null, so onActivityResult then skips the
        // camera save.
        outState.putParcelable("image_uri", imageUri);

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("image_uri");
    }


    /**
     * post a delayed task on the handler
     */
    final void runDelayedTask() {
        uiHandler.postDelayed(new FontLoadingStartRunnable(this), 1500);
    }

    /**
     * Callback for font download
     */
    DownloadCallback downloadListener = new FontDownloadCallback(this);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops an unfinished download so it does not keep running after the activity is gone.
        if (downloader != null) {
            downloader.stop();
        }
    }

    /**
     * click listener for all button
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_plugin_pre_iv_album) {
            // The clicked id is remembered because the permission result arrives later in
            // permissionListener, not here.
            pendingViewId = R.id.id_plugin_pre_iv_album;
            requestStoragePermission();

        } else if (v.getId() == R.id.id_plugin_pre_iv_camera) {
            pendingViewId = R.id.id_plugin_pre_iv_camera;
            requestCameraPermission();

        } else if (v.getId() == R.id.cpb_circularButton) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Without a network nothing changes, so downloading stays false and a later tap
                // can retry.
                Toast.makeText(context, "Check your connection and try again", Toast.LENGTH_SHORT).show();
            } else {
                // Taps during a running download, or when there is no detail to download, are
                // ignored.
                if (downloading || detail == null) {
                    return;
                }
                // Set before the request starts, so a second tap returns at the check above.
                downloading = true;
                // Progress 0 means idle: create a client, make sure the cache folder exists, show
                // the interstitial, record the download for this item id, and start it. Any other
                // progress resets the flag and the button to 0, so the next tap starts over; for
                // example, a tap at progress 50 with downloading false only resets.
                if (downloadButton.getProgress() == 0) {
                    httpUtil = new FinalHttp();
                    File folder = new File(WPDataResponse.CATCHPATH);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    com.nordetix.advertisementlibrary.AdManagerFactory.getInterstitialLoader().showAd();
                    DetailRecorder.recordDownload(context, wpId);
                    Log.e("smaato", "111RcAd.getInstance(SHAREAD_TEMPLATE_DOWNLOAD)");
                    downloader = DownloadHelper.download(httpUtil, detail, uiHandler, downloadListener);
                } else {
                    downloading = false;
                    downloadButton.setProgress(0);
                }

            }
        } else if (v.getId() == R.id.bt_lib_enter) {
            // The enter button passes an empty image path to the provider.
            saveTemplateImage("");
        }
    }
}
