package com.nordetix.rcfont.download;

import android.os.Handler;

import com.nordetix.layoutlib.util.DownloadCallback;

import net.tsz.afinal.a_2;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.c;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a store package (a zip) from the font or material store, checks its md5 and unpacks
 * it into a folder. Progress and failure go to the callback; the handler then gets 4369 (ready,
 * after the callback's onSuccess) or 4370 (bad archive).
 */
public class PackageDownloader {
    public static final int MSG_SUCCESS = 4369;
    public static final int MSG_FAILED = 4370;

    public static c download(a_2 http, String url, final String md5, final File folder, final Handler handler,
                             final DownloadCallback callback) {
        final File zip = new File(folder.getParentFile(), folder.getName() + ".zip");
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
                callback.onFailure(t, errorNo, strMsg);
            }

            @Override
            public void onSuccess(File file) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final boolean ok = md5Matches(zip, md5) && unzip(zip, folder);
                        zip.delete();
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

    /**
     * An empty expected md5 is not checked.
     */
    static boolean md5Matches(File file, String md5) {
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
            return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Entries that would land outside the folder are refused.
     */
    static boolean unzip(File zip, File folder) {
        try {
            ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
            try {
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
                    out.getParentFile().mkdirs();
                    OutputStream os = new FileOutputStream(out);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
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
        } catch (Exception e) {
            return false;
        }
    }
}
