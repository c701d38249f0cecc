/*
 * Downloads a zip next to the target folder, then verifies and unpacks it on a new thread and
 * reports back through the given handler. Network events go straight to the DownloadCallback. A
 * finished transfer calls callback.onSuccess only when both checks pass, followed by a handler
 * message either way.
 */
package com.nordetix.rcfont.download;

import android.os.Handler;

import com.nordetix.layoutlib.util.DownloadCallback;
import com.nordetix.layoutlib.util.DownloadHelper;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;

/**
 * Downloads a store package (a zip) from the font or material store, checks its md5 and unpacks
 * it into a folder. Progress and failure go to the callback; the handler then gets 4369 (ready,
 * after the callback's onSuccess) or 4370 (bad archive).
 */
public class PackageDownloader {
    public static final int MSG_SUCCESS = 4369;
    public static final int MSG_FAILED = 4370;

    public static HttpHandler download(FinalHttp http, String url, final String md5, final File folder, final Handler handler,
                                       final DownloadCallback callback) {
        // The zip sits beside the folder as its sibling: folder .material/42 gives
        // .material/42.zip.
        final File zip = new File(folder.getParentFile(), folder.getName() + ".zip");
        // Creates the shared parent so the download can write the zip there.
        zip.getParentFile().mkdirs();
        return http.download(url, zip.getAbsolutePath(), new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                callback.onLoading(count, current);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // A network failure sends no handler message; only the callback hears of it.
                callback.onFailure(t, errorNo, strMsg);
            }

            @Override
            public void onSuccess(File file) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Because of &&, unzip runs only if the md5 matches; either failure gives
                        // ok false.
                        final boolean ok = DownloadHelper.md5Matches(zip, md5) && DownloadHelper.unzip(zip, folder);
                        // The zip is deleted whatever the outcome.
                        zip.delete();
                        // Posted back so callback.onSuccess and the message run on the handler's
                        // thread, with onSuccess first.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ok) {
                                    callback.onSuccess();
                                }
                                handler.sendEmptyMessage(ok ? MSG_SUCCESS : MSG_FAILED);
                            }
                        });
                    }
                }).start();
            }
        });
    }
}
