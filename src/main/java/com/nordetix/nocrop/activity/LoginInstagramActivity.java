/*
 * Shows the Instagram OAuth authorize page in a custom WebView. When started with the "from" extra
 * set to "setting", it first opens a connection dialog whose OK, retry and cancel actions are
 * handled by listener classes that hold this activity. Otherwise it shows the loading overlay and
 * loads the page at once. WebView events reach the activity through a LoginResultCallback, and
 * onDestroy stops loading and dismisses the dialog.
 */
package com.nordetix.nocrop.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.widget.CustomerWebView;

public class LoginInstagramActivity extends BaseActivity {
    private CustomerWebView webView;
    private ProgressBar progressBar;
    AlertDialog settingsDialog;
    RelativeLayout loadingLayout;

    private String fromSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoCropApplication.getInstance().addActivity(this);
        this.setContentView(R.layout.instagram_login);
        fromSource = getIntent().getStringExtra("from");
        setupViews();
        // Comparing from the literal also handles a missing extra, which gives null and takes the
        // else branch.
        if ("setting".equals(fromSource)) {
            showSettingsDialog();
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            loadAuthorizePage();
        }
    }

    final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert);
        builder.setMessage(getResources().getString(R.string.please_check_your_internet_connection));
        // The button and cancel handlers are separate classes that keep a reference to this
        // activity.
        builder.setPositiveButton(getResources().getString(R.string.dialog_ok), new LoginDismissFinishListener(this));
        builder.setNegativeButton(getResources().getString(R.string.dialog_alert_retry), new LoginRetryClickListener(this));
        builder.setOnCancelListener(new LoginCancelListener(this));
        settingsDialog = builder.create();
        // Taps outside do not dismiss the dialog, but the back key still cancels it and reaches
        // the cancel listener.
        settingsDialog.setCanceledOnTouchOutside(false);
        settingsDialog.show();
    }

    private void setupViews() {
        webView = (CustomerWebView) this.findViewById(R.id.web_view);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        loadingLayout = (RelativeLayout) this.findViewById(R.id.reading_rlay);
        // A max of 100 matches the 0 to 100 page progress scale that WebView reports.
        progressBar.setMax(100);
        webView.setWebChromeProgressBar(progressBar);
        webView.initWebViewClient();
        // callback is set by its field initializer, which runs before onCreate, so it is not null
        // when passed here.
        webView.setCallback(callback);

        webView.setOnTouchListener(new LoginFocusTouchListener(this));
        findViewById(R.id.back_btn).setOnClickListener(new LoginCloseClickListener(this));
    }

    /** Hides the loading view over the page. */
    final void dismissLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    private LoginResultCallback callback = new LoginCallbackHandler(this);

    final void loadAuthorizePage() {
        // The client id comes from a string resource passed through AppUtils.decryptString, and
        // the redirect URI also comes from resources; the request asks for an authorization code
        // with the likes scope.
        webView.loadUrl("https://api.instagram.com/oauth/authorize/?client_id="
                + AppUtils.decryptString(getResources().getString(R.string.ins_key_dec)) + "&redirect_uri="
                + getResources().getString(R.string.redirect_uri) + "&response_type=code&scope=likes");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
        if (webView != null) {
            webView.stopLoading();
        }
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed window.
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        NoCropApplication.getInstance().removeActivity(this);
    }

}
