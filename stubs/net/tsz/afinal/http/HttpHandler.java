// Stand-in for net.tsz.afinal.http.HttpHandler (afinal, not on Maven Central): one running download.
package net.tsz.afinal.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler implements Runnable {
    /** Progress is reported at most once a second, and once more at the end. */
    private static final long PROGRESS_RATE_MS = 1000;

    private final String url;
    private final File target;
    private final AjaxCallBack<File> callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    public HttpHandler(String url, File target, AjaxCallBack<File> callBack) {
        this.url = url;
        this.target = target;
        this.callBack = callBack;
    }

    public void start() {
        // Each download here gets a new thread of its own. The library instead runs its handler as
        // a task on a shared thread pool.
        new Thread(this, "afinal-download").start();
    }

    /** Stops the download; the partial file is kept and onFailure reports the stop. */
    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int status = connection.getResponseCode();
            if (status >= 300) {
                String message = status + " " + connection.getResponseMessage();
                fail(new IOException(message), status, message);
                return;
            }
            final long count = connection.getContentLength();
            long current = 0;
            long lastReport = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while (!stopped && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_RATE_MS) {
                        lastReport = now;
                        loading(count, current);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (stopped) {
                fail(new IOException("user stop download thread"), 0, "user stop download thread");
                return;
            }
            loading(count, current);
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(target);
                }
            });
        } catch (IOException e) {
            fail(e, 0, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void loading(final long count, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(count, current);
            }
        });
    }

    private void fail(final Throwable t, final int errorNo, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, errorNo, message);
            }
        });
    }

    private void post(Runnable runnable) {
        if (callBack != null) {
            mainHandler.post(runnable);
        }
    }
}
