/*
 * Shows a store font's preview image and downloads its package on demand through
 * PackageDownloader, which reports progress via FontDownloadCallback and the final state via
 * progressHandler. downloadSuccess decides whether a tap closes the screen or starts the download,
 * and downloading keeps a second tap from starting another.
 */
package com.nordetix.rcfont.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.layoutlib.progress.CircularProgressButton;
import com.nordetix.rcfont.AppPaths;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.download.ImageLoaderHelper;
import com.nordetix.rcfont.download.PackageDownloader;

import net.tsz.afinal.FinalHttp;

import java.io.File;

/**
 * A store font's preview and download: the package unpacks into .text_unzip/&lt;font id&gt;/ and
 * the font is registered as downloaded (FontPreviewHandler).
 */
public class FontPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    FontBean font;
    CircularProgressButton downloadButton;
    boolean downloading;
    boolean downloadSuccess;
    Handler progressHandler = new FontPreviewHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_preview_lib);
        // The bean comes from FontDownLoadActivity under the key "font"; its isDownload flag sets
        // the initial button state.
        font = (FontBean) getIntent().getSerializableExtra("font");
        ImageLoaderHelper.getInstance().display(font.getPreviewUrl(), (ImageView) findViewById(R.id.iv_pic_image));
        downloadButton = (CircularProgressButton) findViewById(R.id.cpb_circularButton);
        downloadButton.setOnClickListener(this);
        downloadSuccess = font.isDownload();
        showDowndSuccess(downloadSuccess);
    }

    @Override
    public void onClick(View v) {
        if (downloadSuccess) {
            finish();
        } else if (!downloading) {
            downloading = true;
            // Stepping from 0 to 1 shows the download as started.
            downloadButton.setProgress(0);
            downloadButton.setProgress(1);
            // The package goes into TEXT_UNZIP_DIR/<id>, with the zip held at
            // TEXT_UNZIP_DIR/<id>.zip until unpacking ends.
            PackageDownloader.download(new FinalHttp(), font.getDownloadUrl(), font.getMd5(),
                    new File(AppPaths.TEXT_UNZIP_DIR, String.valueOf(font.getId())), progressHandler,
                    new FontDownloadCallback(this));
        }
    }

    void showDowndSuccess(boolean success) {
        // false leaves the button as it is; only success sets it full.
        if (success) {
            downloadButton.setProgress(100);
        }
    }

    void scheduleUpdate() {
        // Runs FontPreviewDelayRunnable 300 ms later on the same handler that receives the
        // download messages.
        progressHandler.postDelayed(new FontPreviewDelayRunnable(this), 300);
    }
}
