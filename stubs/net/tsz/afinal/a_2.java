// Stand-in for net.tsz.afinal.FinalHttp under its obfuscated name a_2 (afinal, not on Maven Central): downloads a URL to a file on a background thread.
package net.tsz.afinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.c;

import java.io.File;

public class a_2 {
    public a_2() {
    }

    /** Starts the download of url into the file target; the callbacks run on the main thread. */
    public c download(String url, String target, AjaxCallBack<File> callBack) {
        c handler = new c(url, new File(target), callBack);
        handler.start();
        return handler;
    }
}
