/*
 * Base activity that keeps small screens in portrait while large screens may rotate, with
 * lockOrientation pinning the current orientation until unlockOrientation releases it. Lifecycle
 * callbacks pair the Umeng (MobclickAgent) resume and pause calls and the Flurry session start and
 * end, and pause, resume or destroy an optional native banner when one is set. showProgressDialog
 * creates one loading dialog lazily and reuses it across calls, and onDestroy drops it. Up-button
 * presses and orientation changes reach subclasses through empty hook methods.
 */
package com.nordetix.nocrop.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.flurry.android.FlurryAgent;
import com.nordetix.ad.widget.SmartNativeBannerLayout;
import com.nordetix.nocrop.R;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends PermissionBaseActivity {

    private SmartNativeBannerLayout bannerLayout;

    /**
     * Shows the up arrow, hides the home icon and logo, sets the title from the given string
     * resource, and returns the bar so callers can configure it further.
     */
    protected ActionBar setupActionBar(int resId) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setTitle(resId);
        return actionBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The orientation request is made before super.onCreate so it is already in place while
        // the activity is being created; large screens skip it and may rotate.
        if (!isLargeScreen()) {
            lockPortrait();
        }
        super.onCreate(savedInstanceState);

    }

    private void lockPortrait() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner field stays null unless a banner was set, so each lifecycle call on it is
        // guarded.
        if (bannerLayout != null) {
            bannerLayout.resume();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opens a Flurry session on each start; onStop ends it, so the two calls must stay paired.
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, mirroring onResume, where it resumes after
        // super.onResume.
        if (bannerLayout != null) {
            bannerLayout.pause();
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {

        if (bannerLayout != null) {
            bannerLayout.destroy();
        }
        super.onDestroy();
        // Dismisses any loading dialog still showing and drops the reference so the dialog is not
        // kept past destruction.
        hideProgressDialog();
        progressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home runs the hook but is not consumed here; the item still goes on to
                // super.onOptionsItemSelected.
                onHomeClicked();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onHomeClicked() {

    }

    protected boolean isLargeScreen() {
        // Masks the size bits out of screenLayout; e.g. LARGE (3) or XLARGE (4) passes the >=
        // LARGE test, while NORMAL (2) does not.
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The hooks run only when autoRotate is true and the screen is large; other orientation
        // values, such as undefined, are ignored.
        if (autoRotate && isLargeScreen()) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                onOrientationPortrait();
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                onOrientationLandscape();
            }
        }
    }

    protected void onOrientationPortrait() {

    }

    protected void onOrientationLandscape() {

    }

    private boolean autoRotate = false;


    private Dialog progressDialog;

    public void showProgressDialog() {
        if (progressDialog == null) {
            // The first call builds a non-cancelable dialog with a transparent style; later calls
            // reuse it.
            progressDialog = new ProgressDialog(this, R.style.transparent_progress_dialog);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The content view is replaced after show() because the dialog installs its own layout
            // when first shown, which would otherwise overwrite the loading layout.
            progressDialog.setContentView(getLayoutInflater().inflate(R.layout.loading, null));
        }
        // Reshows the existing dialog; calling show on a dialog that is already showing leaves it
        // as it is.
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @SuppressLint("InlinedApi")
    public void lockOrientation() {
        // Pins whatever orientation the large screen has now, treating anything not landscape as
        // portrait; small screens are already locked to portrait by onCreate.
        if (isLargeScreen()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @SuppressLint("InlinedApi")
    public void unlockOrientation() {
        if (isLargeScreen()) {
            // UNSPECIFIED hands orientation back to the system; small screens keep their portrait
            // lock.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

}
