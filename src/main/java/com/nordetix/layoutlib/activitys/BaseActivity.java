/*
 * Base activity that runs a fixed setup sequence and shared UI behaviour for its subclasses.
 * onCreate inflates the layout id a subclass stored with setLayoutId, then calls the abstract
 * initViews, initData and initListeners in that order. initToolbar makes the layout's tb_toolbar
 * the action bar with an up arrow, whose clicks reach the onHomePressed hook. On tablets,
 * configuration changes reach the onPortrait and onLandscape hooks. Resume and pause are reported
 * to MobclickAgent, and onDestroy dismisses the progress dialog.
 */
package com.nordetix.layoutlib.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.nordetix.layoutlib.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * the parent of activity for common functions and fields
 */
public abstract class BaseActivity extends AppCompatActivity {


    //Activity的类名
    protected String className = getClass().getName();
    //是否开启横竖屏切换，默认不开启
    private boolean orientationEnabled = false;
    //布局资源id
    private int layoutResId;
    //进度条Dialog
    private Dialog progressDialog;
    //Activity堆栈
    public static List<Activity> activityStack = new ArrayList<Activity>();



    /**
     * 初始化ui
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件的回调之类的事件
     */
    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id must already be set, so subclasses call setLayoutId before super.onCreate;
        // otherwise layoutResId is still 0 and there is no layout to inflate.
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        // Views are looked up first so initData can fill them, and listeners are attached last,
        // once the data they act on is in place.
        initViews();
        initData();
        initListeners();

    }

    /**
     * 初始化toolbar
     */
    public Toolbar initToolbar(String title) {
        // The current layout must contain tb_toolbar, so call this only after setContentView; the
        // toolbar returned is also the support action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        // Hide system default home
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // Shows the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return toolbar;
    }

    protected void setLayoutId(int layoutId) {
        this.layoutResId = layoutId;
    }

    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and MobclickAgent.onPause below are paired, so subclasses
        // that override onResume or onPause must call super to keep the reporting.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing before the reference is dropped.
        dismissDialog();
        progressDialog = null;

    }

    /**
     * 工具栏的返回键
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Subclasses react through this hook, and the item still goes on to super, whose
                // return value is used.
                this.onHomePressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onHomePressed() {

    }


    /**
     * 判断是否是平板
     */
    protected boolean isTablet() {
        // Keeps only the screen size bits; LARGE and the numerically higher XLARGE count as
        // tablet, while SMALL and NORMAL do not.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //是否开启竖屏切换和平板的情况下
        if (orientationEnabled && isTablet()) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                onPortrait();
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                onLandscape();
            }
        }
    }

    protected void onPortrait() {

    }

    protected void onLandscape() {

    }


    /**
     * 关闭进度条Dialog
     */
    public void dismissDialog() {
        // Returns quietly when no dialog was created or it is already hidden, so onDestroy can
        // call this unconditionally.
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }
        progressDialog.dismiss();
    }

}
