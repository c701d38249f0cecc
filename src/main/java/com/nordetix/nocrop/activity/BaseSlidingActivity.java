/*
 * Abstract base for screens with a right-hand sliding menu that carries an ad slot. Each
 * setContentView call builds a SlidingMenu, sets the layout, then wraps the content in the menu
 * and creates an AdPlacement for the menu's ad container. initViews shows that ad through the
 * shared ad manager, and onDestroy removes it. The rest follows the base pattern: small screens
 * locked to portrait, Umeng tracking on resume and pause, a lazily built loading dialog, and
 * orientation lock helpers for large screens.
 */
package com.nordetix.nocrop.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nordetix.ad.widget.SmartNativeBannerLayout;
import com.nordetix.advertisementlibrary.AdManagerFactory;
import com.nordetix.advertisementlibrary.AdPlacement;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseSlidingActivity extends ProgressAttentionActivity
        implements SlidingMenu.OnClosedListener {

    private SmartNativeBannerLayout bannerLayout2;

    private SlidingMenu slidingMenu;

    protected int layoutType = 0;

    private AdPlacement slidingAd;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!isLargeScreen()) {
            lockPortrait();
        }
        // The layout type is read before super.onCreate so it is set during creation; the portrait
        // lock is requested even earlier.
        layoutType = AdDisplayUtil.getLayoutType(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        // Each call replaces the menu, so calling setContentView twice builds a second menu and a
        // second ad placement.
        slidingMenu = new SlidingMenu(this);
        super.setContentView(layoutResID);
        // Runs after super.setContentView because attaching with SLIDING_CONTENT wraps the content
        // view that was just set.
        initSlidingMenu();
    }

    protected void initSlidingMenu() {
        // Covers a subclass calling this directly before any setContentView.
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setOnClosedListener(this);
        // TOUCHMODE_NONE turns off swipe gestures on the content, so the menu opens only from
        // code, e.g. through getSlidingMenu.
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        // This fixed offset of 0 replaces the resource offset set two lines above, so the open
        // menu spans the full width.
        slidingMenu.setBehindOffset(0);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setMenu(R.layout.main_menu_frame);
        // The ad container is looked up inside the menu layout set on the line above, so setMenu
        // must come first.
        ViewGroup adContainer = (ViewGroup) slidingMenu.findViewById(R.id.ad_container);
        slidingAd = new AdPlacement(1, adContainer);
    }

    @SuppressWarnings("deprecation")
    private void lockPortrait() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerLayout2 != null) {
            bannerLayout2.resume();
        }
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 注册广告
     */
    void initViews() {
        // Does nothing when no placement exists, that is, before initSlidingMenu has run.
        if (slidingAd != null) {
            AdManagerFactory.getAdManager().showAd(slidingAd);
        }
    }

    /**
     * 取消广告占位
     */
    void unregisterAd() {
        if (slidingAd != null) {
            // Same guard as initViews; this removal is paired with the showAd call there.
            AdManagerFactory.getAdManager().removeAd(slidingAd);
        }
    }

    @Override
    protected void onPause() {
        if (bannerLayout2 != null) {
            bannerLayout2.pause();
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        if (bannerLayout2 != null) {
            bannerLayout2.destroy();
            // Nulled after destroy so that a repeated lifecycle call cannot reach the destroyed
            // banner.
            bannerLayout2 = null;
        }
        // The ad is removed before super.onDestroy, while the activity is still being torn down.
        unregisterAd();
        super.onDestroy();
        hideProgressDialog();
        // Dropping the reference means a later showProgressDialog builds a new dialog.
        progressDialog2 = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onHomeClicked();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onHomeClicked() {
    }

    @Override
    protected boolean isLargeScreen() {
        // Same size test as the base class: the masked screen size must be at least LARGE.
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private boolean autoRotate2 = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The hooks run only when autoRotate2 is true on a large screen.
        if (autoRotate2 && isLargeScreen()) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                onOrientationPortrait();
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                onOrientationLandscape();
            }
        }
    }

    @Override
    protected void onOrientationPortrait() {

    }

    @Override
    protected void onOrientationLandscape() {

    }

    private Dialog progressDialog2;

    @Override
    public void showProgressDialog() {
        if (progressDialog2 == null) {
            // Built once and non-cancelable; the content is set after show() because the dialog
            // installs its own layout on first show.
            progressDialog2 = new ProgressDialog(this, R.style.transparent_progress_dialog);
            progressDialog2.setCancelable(false);
            progressDialog2.show();
            progressDialog2.setContentView(getLayoutInflater().inflate(R.layout.loading, null));
        }
        progressDialog2.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
    }


    @SuppressLint("InlinedApi")
    @Override
    public void lockOrientation() {
        // Pins the current orientation on large screens, treating any value other than landscape
        // as portrait.
        if (isLargeScreen()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void unlockOrientation() {
        if (isLargeScreen()) {
            // UNSPECIFIED returns orientation to the system, on large screens only.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Null until setContentView or initSlidingMenu has run.
     */
    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

}
