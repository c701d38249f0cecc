/*
 * Runs one template download through afinal's FinalHttp and forwards the transfer events unchanged
 * to the DownloadCallback. Once the file has arrived, a worker thread checks and unpacks it, then
 * reports the result to the Handler. md5Matches and unzip can also be used on their own; both
 * report any error as false instead of throwing.
 */
package com.nordetix.layoutlib.util;

import android.os.Handler;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.bean.WPDataResponse;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a template's zip into WPDataResponse.CATCHPATH, checks its md5 and unpacks it into
 * zipSaveDir/&lt;wpName&gt; (the template's local url). The handler then gets 4369 (ready) or 4370
 * (bad archive); a failed transfer goes to the callback's onFailure.
 */
public class DownloadHelper {
    /**
     * Handlers compare msg.what against these two values.
     */
    public static final int MSG_SUCCESS = 4369;
    public static final int MSG_FAILED = 4370;

    public static HttpHandler download(FinalHttp http, final WPDataDetail detail, final Handler handler, final DownloadCallback callback) {
        // The file is named by template id, so downloading the same template again reuses the same
        // file.
        final File zip = new File(WPDataResponse.CATCHPATH, detail.getId() + ".zip");
        return http.download(detail.getZipUrl(), zip.getAbsolutePath(), new AjaxCallBack<File>() {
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
                callback.onFailure(t, errorNo, strMsg);
            }

            @Override
            public void onSuccess(File file) {
                // Hashing and unpacking read whole files, so they run on a new thread rather than
                // on the thread that delivers afinal's callbacks.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The && short-circuits: a wrong checksum skips unpacking entirely and
                        // counts as a failure.
                        boolean ok = md5Matches(zip, detail.getZipMd5())
                                && unzip(zip, new File(LayoutLibConstants.zipSaveDir, detail.getWpNmae()));
                        // The zip is removed in both outcomes; only the unpacked folder remains.
                        zip.delete();
                        if (ok) {
                            // onSuccess is posted before the message is sent, so on the handler's
                            // thread the callback runs before MSG_SUCCESS is handled; on failure
                            // this path calls no callback method.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess();
                                }
                            });
                        }
                        handler.sendEmptyMessage(ok ? MSG_SUCCESS : MSG_FAILED);
                    }
                }).start();
            }
        });
    }

    /**
     * An empty expected md5 is not checked.
     */
    public static boolean md5Matches(File file, String md5) {
        if (md5 == null || md5.length() == 0) {
            return true;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            // BigInteger drops leading zero bytes, so %032x pads back to the 32 hex digits of a
            // 16-byte digest, and the comparison ignores case.
            String hex = String.format("%032x", new BigInteger(1, digest.digest()));
            return hex.equalsIgnoreCase(md5);
        } catch (Exception e) {
            // A file that cannot be read counts as a mismatch.
            return false;
        }
    }

    /**
     * Entries that would land outside the folder are refused.
     */
    public static boolean unzip(File zip, File folder) {
        try {
            ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
            try {
                // The trailing separator makes the prefix test exact: with folder /t/heart, the
                // entry ../heart2/x resolves to /t/heart2/x, which begins with /t/heart but not
                // with /t/heart/, so it is refused.
                String root = folder.getCanonicalPath() + File.separator;
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    File out = new File(folder, entry.getName());
                    if (!out.getCanonicalPath().startsWith(root)) {
                        return false;
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // Parent folders are created for each file, because an archive may list a file
                    // before its directory entry or leave that entry out.
                    out.getParentFile().mkdirs();
                    OutputStream os = new FileOutputStream(out);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop copies one entry only.
                        while ((read = in.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                        }
                    } finally {
                        os.close();
                    }
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
