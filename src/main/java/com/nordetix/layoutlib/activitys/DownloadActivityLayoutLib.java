/*
 * Shows a template's preview from the intent's "dataDetail" and downloads its file when the
 * Download button is tapped. Once the file exists it offers Enter, album and camera instead. The
 * download reports through uiHandler and downloadListener, and runDelayedTask switches the buttons
 * 1.5 s later. Album and camera first check a runtime permission, keeping the clicked id in
 * pendingViewId meanwhile. Each of the three ends in saveTemplateImage, which passes the image
 * path, the template name and the layout manager's file and folder names to the host's
 * DownloadTheme provider.
 */
package com.nordetix.layoutlib.activitys;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gun0912.tedpermission.TedPermission;
import com.nordetix.advertisementlibrary.AdManagerFactory;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.WPDataResponse;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;
import com.nordetix.layoutlib.manager.AppInfoManager;
import com.nordetix.layoutlib.manager.ThemeResolver;
import com.nordetix.layoutlib.progress.CircularProgressButton;
import com.nordetix.layoutlib.provider.DownloadTheme;
import com.nordetix.layoutlib.util.DetailRecorder;
import com.nordetix.layoutlib.util.DownloadHelper;
import com.nordetix.layoutlib.util.FileUtils;
import com.nordetix.layoutlib.util.ImageLoader2;
import com.nordetix.layoutlib.util.NetworkUtils;
import com.nordetix.layoutlib.util.ScreenUtils;
import com.nordetix.layoutlib.util.StatusBarUtils;
import com.nordetix.layoutlib.util.UriUtils;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;

/**
 * A template's detail screen ("dataDetail"): its preview, the download of its zip with progress
 * on the button, and, once it is on the device, Enter, album or camera to hand it with the chosen
 * photo to the host's DownloadTheme provider.
 */
public class DownloadActivityLayoutLib extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private ImageView cameraButton;
    private ImageView albumButton;
    private ImageView previewImage;
    private LinearLayout previewLayout;
    private Button enterButton;
    CircularProgressButton downloadButton;
    //id of the clicked view waiting for a permission
    int pendingViewId;
    boolean downloading = false;
    private WPDataDetail detail;
    private DownloadTheme templateProvider;
    private Uri imageUri;
    private HttpHandler downloader;
    private final int cameraRequestCode = 1;
    private final int galleryRequestCode = 2;
    /**
     * Both hold this activity; the download started in onClick reports through them.
     */
    Handler uiHandler = new DownloadHandler(this);
    private DownloadCallback downloadListener = new DownloadCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setLayoutId(R.layout.activity_download_layoutlib);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tb_toolbar);
        cameraButton = (ImageView) findViewById(R.id.id_plugin_pre_iv_camera);
        albumButton = (ImageView) findViewById(R.id.id_plugin_pre_iv_album);
        previewImage = (ImageView) findViewById(R.id.id_plugin_pre_iv_preview);
        previewLayout = (LinearLayout) findViewById(R.id.id_plugin_pre_layout_ll);
        enterButton = (Button) findViewById(R.id.bt_lib_enter);
        downloadButton = (CircularProgressButton) findViewById(R.id.cpb_circularButton);
    }

    @Override
    protected void initData() {
        initToolbar(getString(R.string.preview_title_name));
        // The provider is found by the key the layout manager gives. Without one the screen
        // closes, since Enter, album and camera all hand off to it.
        Object data = AppInfoManager.getProvider(LayoutLibManager.getLayoutManager(this).getDownloadProviderKey());
        if (data == null) {
            finish();
            return;
        }
        templateProvider = (DownloadTheme) data;
        // The toolbar and status bar colours come from the host theme chosen by the provider's
        // type.
        int toolbarBg = ThemeResolver.getThemeResourceId(this, templateProvider.getType(), R.attr.LayoutLib_toolbarBg);
        toolbar.setBackgroundColor(getResources().getColor(toolbarBg));
        StatusBarUtils.setStatusBarColor(this, ThemeResolver.getThemeResourceId(this, templateProvider.getType(), R.attr.LayoutLib_StatusBarBg));

        detail = (WPDataDetail) getIntent().getSerializableExtra("dataDetail");
        if (detail != null) {
            ImageLoader2.displayImage(detail.getPreviewUrl(), previewImage);
            initToolbar(FileUtils.getFileName(detail.getLocalUrl()));
            int width = ScreenUtils.getScreenWidth(this);
            // The preview is made square, as wide as the screen.
            previewImage.setLayoutParams(new FrameLayout.LayoutParams(width, width));
            // A template already on the device opens straight away.
            if (FileUtils.exists(detail.getLocalUrl())) {
                setDownloadingState(true);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        AdManagerFactory.getInterstitialLoader().showAd();
        super.onBackPressed();
    }

    /**
     * true: the template is on the device, so Enter and the photo buttons show; false: Download.
     */
    void setDownloadingState(boolean hasFile) {
        if (hasFile) {
            enterButton.setVisibility(View.VISIBLE);
            previewLayout.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        } else {
            enterButton.setVisibility(View.GONE);
            previewLayout.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the template's buttons 1.5 s after the download, once the button has shown its end.
     */
    void runDelayedTask() {
        uiHandler.postDelayed(new LoadingStartRunnable(this), 1500);
    }

    private void requestPermission(String permission, String message) {
        new TedPermission(this)
                .setPermissionListener(new DownloadPermissionListener2(this))
                .setDeniedMessage(message)
                .setPermissions(permission)
                .check();
    }

    void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image comes back in onActivityResult under galleryRequestCode.
        startActivityForResult(intent, galleryRequestCode);
    }

    void launchCamera() {
        // The photo file is named by the current time in milliseconds, so each shot gets its own
        // file. imageUri keeps its file path for onActivityResult.
        File dir = new File(com.nordetix.layoutlib.LayoutLibConstants.cacheDir);
        dir.mkdirs();
        imageUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content URI from UriUtils for the same file, and the grant flags
        // let it write there.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUriForFile(this, new File(imageUri.getPath())));
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(camera, cameraRequestCode);
    }

    private void saveTemplateImage(String imagePath) {
        if (templateProvider != null) {
            // With no provider, nothing is saved.
            templateProvider.saveTemplate(this, imagePath, detail.getWpNmae(),
                    LayoutLibManager.getLayoutManager(this).getFilePathName(),
                    LayoutLibManager.getLayoutManager(this).getDirPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == galleryRequestCode && data != null && data.getData() != null) {
            // The picked content URI is turned into a file path. When none can be found, the user
            // is told and nothing is saved.
            String path = UriUtils.getPath(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                saveTemplateImage(path);
            } else {
                Toast.makeText(this, getString(R.string.cancle_Image), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == cameraRequestCode && imageUri != null) {
            saveTemplateImage(imageUri.getPath());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // imageUri survives a recreation of this activity while the camera app is in front, so the
        // shot can still be found when the result comes back.
        outState.putParcelable("image_uri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("image_uri");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloader != null) {
            // A download that is still running stops when the screen goes away.
            downloader.stop();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_plugin_pre_iv_album) {
            pendingViewId = id;
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "Need access to storage to pick a photo.");
        } else if (id == R.id.id_plugin_pre_iv_camera) {
            pendingViewId = id;
            requestPermission(Manifest.permission.CAMERA, "Need access to the camera to take a photo.");
        } else if (id == R.id.cpb_circularButton) {
            // Taps while offline only show a message.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                Toast.makeText(this, "Check your connection and try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // A tap while a download runs, or when there is no template, is ignored.
            if (downloading || detail == null) {
                return;
            }
            downloading = true;
            // Progress 0 means no attempt yet: the cache folder is made, an interstitial ad shows,
            // and the download is recorded and started. Any other progress is left from an earlier
            // attempt, so the tap only resets the button and the next tap starts again.
            if (downloadButton.getProgress() == 0) {
                new File(WPDataResponse.CATCHPATH).mkdirs();
                AdManagerFactory.getInterstitialLoader().showAd();
                DetailRecorder.recordDownload(this, detail.getId());
                downloader = DownloadHelper.download(new FinalHttp(), detail, uiHandler, downloadListener);
            } else {
                downloading = false;
                downloadButton.setProgress(0);
            }
        } else if (id == R.id.bt_lib_enter) {
            // Enter hands over the template with an empty image path, unlike the album and camera
            // results.
            saveTemplateImage("");
        }
    }
}
