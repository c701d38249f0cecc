/*
 * Base for tabbed activities that host fragments in a ViewPager under a PagerSlidingTabStrip. A
 * subclass fills fragmentInfos and sets a layout holding the tabstrip and viewpager views, then
 * calls initTabs. initTabs hands the list and this activity, as the FragmentFactory, to a
 * TabPagerAdapter, and the subclass overrides createFragment to build each page. Creation also
 * records the ad layout type, marks the activity as created and locks small screens to portrait;
 * Umeng page tracking follows resume and pause.
 */
package com.nordetix.nocrop.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.nordetix.ad.widget.SmartNativeBannerLayout;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.adapter.TabPagerAdapter;
import com.nordetix.nocrop.bean.FragmentInfo;
import com.nordetix.nocrop.callback.FragmentFactory;
import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BaseFragmentActivity extends AppCompatActivity implements FragmentFactory {

    protected int screenState;

    protected boolean created;

    /**
     * Ad layout type, read from AdDisplayUtil before super.onCreate so that it is available during
     * creation and to subclasses.
     */
    protected int layoutType = 0;

    private SmartNativeBannerLayout bannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutType = AdDisplayUtil.getLayoutType(this);
        super.onCreate(savedInstanceState);
        // created stays true from here until onDestroy clears it, so subclasses can check whether
        // the activity is still live.
        created = true;
        screenState = 1;
        if (!isLargeScreen()) {
            lockPortrait();
        }

    }

    @SuppressWarnings("deprecation")
    private void lockPortrait() {

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (bannerLayout != null) {
            bannerLayout.resume();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        if (bannerLayout != null) {
            bannerLayout.pause();
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {

        if (bannerLayout != null) {
            bannerLayout.destroy();
        }
        super.onDestroy();
        hideProgressDialog();
        created = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onHomeClicked();
                break;
        }
        // Always returns false, so after the home hook runs the item is not reported as handled.
        return false;
    }

    protected void onHomeClicked() {

    }

    protected ViewPager viewPager;
    protected PagerSlidingTabStrip tabStrip;
    protected TabPagerAdapter pagerAdapter;

    /**
     * Page descriptors for the adapter; the list must be filled before initTabs, which passes it
     * to the adapter.
     */
    protected ArrayList<FragmentInfo> fragmentInfos;


    private boolean isLargeScreen() {
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private boolean autoRotate = false;

    @SuppressLint("InlinedApi")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation hooks run only when autoRotate is true and the screen is large.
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

    private Dialog progressDialog;

    public void hideProgressDialog() {
        // No-op unless progressDialog holds a dialog that is currently showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Passed to the tab strip in initTabs; the three page hooks below are empty defaults for
     * subclasses to override.
     */
    protected ViewPager.OnPageChangeListener pageChangeListener = new PageChangeForwarder(this);

    protected void onPageSelected(int position) {

    }

    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    protected void onPageScrollStateChanged(int state) {
    }

    protected void initTabs() {
        // Needs the content view already set, since both views are looked up by id; sizes are read
        // from resources as pixel offsets.
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);
        tabStrip.setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_tab));
        tabStrip.setIndicatorColorResource(R.color.tab_indicator_color);
        tabStrip.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.tab_indicator_height));
        tabStrip.setShouldExpand(true);
        // An underline height of 0 hides the strip's full-width underline, leaving only the
        // indicator.
        tabStrip.setUnderlineHeight(0);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Passing this activity as the FragmentFactory lets the adapter ask createFragment for
        // each page.
        pagerAdapter.setData(fragmentInfos, this);
        viewPager.setAdapter(pagerAdapter);
        // setViewPager needs the pager to already have its adapter, so the adapter must be set on
        // the line above first.
        tabStrip.setViewPager(viewPager);
        // The listener goes on the strip rather than on the pager, because the strip registers
        // itself as the pager's listener and forwards events to this one.
        tabStrip.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public Fragment createFragment(int index) {
        // The default returns null; subclasses that call initTabs override it to supply real
        // pages.
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
