/*
 * Shows a store material's preview and downloads its package through PackageDownloader, with
 * MaterialDownloadCallback taking progress and handler taking the final 4369 or 4370 message.
 * downloaded chooses whether a tap closes the screen or starts the download; downloading blocks a
 * second start while one is running.
 */
package com.nordetix.rcfont.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.layoutlib.progress.CircularProgressButton;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.bean.MaterialBean;
import com.nordetix.rcfont.download.ImageLoaderHelper;
import com.nordetix.rcfont.download.PackageDownloader;

import net.tsz.afinal.FinalHttp;

import java.io.File;

/**
 * A store material's preview and download: the package unpacks beside the material's local path
 * and the material is registered as downloaded (MaterialDownloadCallback).
 */
public class MaterialPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    MaterialBean material;
    CircularProgressButton downloadButton;
    boolean downloading;
    boolean downloaded;
    Handler handler = new MaterialPreviewHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_preview_lib);
        // Sent by MaterialDownLoadActivity under "material"; its localPath was set there from the
        // id.
        material = (MaterialBean) getIntent().getSerializableExtra("material");
        ImageLoaderHelper.getInstance().display(material.getPreviewUrl(), (ImageView) findViewById(R.id.iv_pic_image));
        downloadButton = (CircularProgressButton) findViewById(R.id.cpb_circularButton);
        downloadButton.setOnClickListener(this);
        downloaded = material.isDownload();
        showDowndSuccess(downloaded);
    }

    @Override
    public void onClick(View v) {
        if (downloaded) {
            finish();
        } else if (!downloading) {
            downloading = true;
            // Stepping from 0 to 1 shows the download as started.
            downloadButton.setProgress(0);
            downloadButton.setProgress(1);
            // The target folder is the parent of localPath, MATERIAL_DIR/<id>, so the zip's
            // material.png lands at localPath and the zip sits at MATERIAL_DIR/<id>.zip meanwhile.
            PackageDownloader.download(new FinalHttp(), material.getDownloadPath(), material.getMd5(),
                    new File(material.getLocalPath()).getParentFile(), handler, new MaterialDownloadCallback(this));
        }
    }

    void showDowndSuccess(boolean success) {
        // Only success changes the button; false leaves it untouched.
        if (success) {
            downloadButton.setProgress(100);
        }
    }

    void postDeferredUpdate() {
        // MaterialPreviewDelayRunnable runs 300 ms later on the download handler.
        handler.postDelayed(new MaterialPreviewDelayRunnable(this), 300);
    }
}
