// Stand-in for net.tsz.afinal.http.AjaxCallBack (afinal, not on Maven Central): the callbacks of a request, each empty until overridden.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
    public void onStart() {
    }

    /** count is the whole length in bytes (-1 while unknown), current the bytes received so far. */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    /** errorNo is the HTTP status for a refused request, else 0. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
