/*
 * Shows the privacy policy on a portrait-locked screen whose whole content is a WebView built in
 * code, with JavaScript on and file access off. It then turns on DOM storage, database and app
 * cache settings by looking each setter up by name. The action bar is set up before the content
 * view, and its Up arrow closes the screen.
 */
package com.nordetix.nocrop.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.nordetix.nocrop.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrivacyPolicyActivity extends AppCompatActivity {

    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();
    private final String policyUrl = "http://privacy.example/policy/privacy.html";
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setupActionBar(R.string.policy_title);
        webView = new WebView(this);
        setContentView(webView);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        webView.loadUrl(policyUrl);

        // Enable the webview's HTML5 features through reflection
        try {
            // All six calls share one try block, so the first setter that is missing or throws
            // skips the rest. For example, a missing setAppCacheMaxSize leaves the cache path and
            // enable flag unset, and only the error is logged.
            Log.d(TAG, "Enabling HTML5-Features");
            Method m1 = WebSettings.class.getMethod("setDomStorageEnabled", Boolean.TYPE);
            m1.invoke(settings, Boolean.TRUE);

            Method m2 = WebSettings.class.getMethod("setDatabaseEnabled", Boolean.TYPE);
            m2.invoke(settings, Boolean.TRUE);

            Method m3 = WebSettings.class.getMethod("setDatabasePath", String.class);
            m3.invoke(settings, "/data/data/" + getPackageName() + "/databases/");

            Method m4 = WebSettings.class.getMethod("setAppCacheMaxSize", Long.TYPE);
            // The int 8,388,608 (8 MiB) is boxed as an Integer; reflective invoke unboxes it and
            // widens it to the long parameter.
            m4.invoke(settings, 1024 * 1024 * 8);

            Method m5 = WebSettings.class.getMethod("setAppCachePath", String.class);
            m5.invoke(settings, "/data/data/" + getPackageName() + "/cache/");

            Method m6 = WebSettings.class.getMethod("setAppCacheEnabled", Boolean.TYPE);
            m6.invoke(settings, Boolean.TRUE);

            Log.d(TAG, "Enabled HTML5-Features");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "Reflection fail", e);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Reflection fail", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Reflection fail", e);
        }
    }

    /**
     * Expects the theme to supply a support action bar, since the result is used without a null
     * check. Shows the Up arrow without an icon or logo and returns the bar for further changes.
     */
    protected ActionBar setupActionBar(int titleRes) {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setTitle(titleRes);
        return actionBar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes this screen, and the event still goes on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
