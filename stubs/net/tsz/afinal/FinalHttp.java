// Stand-in for net.tsz.afinal.FinalHttp (afinal, not on Maven Central): downloads a URL to a file on a background thread.
package net.tsz.afinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;

public class FinalHttp {
    public FinalHttp() {
    }

    /** Starts the download of url into the file target; the callbacks run on the main thread. */
    public HttpHandler download(String url, String target, AjaxCallBack<File> callBack) {
        HttpHandler handler = new HttpHandler(url, new File(target), callBack);
        handler.start();
        return handler;
    }
}
