package com.nordetix.sticker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.sticker.R;
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.manager.StickerManager;
import com.nordetix.sticker.util.ZipExtractor;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a category's preview and downloads its zip into the category's folder. A finished
 * download returns the category under result_key_downloaded_sticker_cate.
 */
public class CatePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    public static void startForResult(Fragment fragment, int type, StickerCate cate, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CatePreviewActivity.class);
        intent.putExtra("param_key_type", type);
        intent.putExtra("param_key_cate", cate);
        fragment.startActivityForResult(intent, requestCode);
    }

    private StickerCate cate;
    private Button downloadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_nordetix_sticker_activity_cate_preview);
        cate = (StickerCate) getIntent().getSerializableExtra("param_key_cate");
        setTitle(cate.getName());
        ImageLoader.getInstance().displayImage(cate.getPreviewUrl(), (ImageView) findViewById(R.id.iv_preview));
        downloadButton = (Button) findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        downloadButton.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean done = download();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadFinished(done);
                    }
                });
            }
        }).start();
    }

    /**
     * Fetches the zip to a temporary file and unzips it; any failure leaves no folder behind.
     */
    private boolean download() {
        File zip = new File(getCacheDir(), "sticker_cate_" + cate.getId() + ".zip");
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(cate.getZipUrl()).openConnection();
            in = connection.getInputStream();
            out = new FileOutputStream(zip);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
            connection.disconnect();
            ZipExtractor.unzip(zip, cate.getStickerDirPath());
            StickerManager.getInstance(this).addCate(cate);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            StickerManager.getInstance(this).removeCate(cate);
            return false;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
            zip.delete();
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private void onDownloadFinished(boolean done) {
        if (done) {
            setResult(RESULT_OK, new Intent().putExtra("result_key_downloaded_sticker_cate", cate));
            finish();
        } else {
            downloadButton.setEnabled(true);
            Toast.makeText(this, R.string.com_nordetix_sticker_download_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
