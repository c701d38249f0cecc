/*
 * Builds the tabbed template screen from the host's AppInfo, found by the class name the layout
 * manager gives; without an AppInfo the screen closes. The host's theme type picks the toolbar
 * title and colours, the status bar colour and the tab colours. The AppInfo's tags become the tab
 * titles, one page per tag.
 */
package com.nordetix.layoutlib.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.fragment.DownloadFragmentLayoutLib;
import com.nordetix.layoutlib.fragment.MainFragmentLayoutLib;
import com.nordetix.layoutlib.fragment.PhotoFragmentLayoutlib;
import com.nordetix.layoutlib.manager.AppInfoManager;
import com.nordetix.layoutlib.manager.ThemeResolver;
import com.nordetix.layoutlib.model.AppInfo;
import com.nordetix.layoutlib.util.StatusBarUtils;

/**
 * The template screen of one category: the online templates, the downloaded ones and the saved
 * photos, in tabs titled by the host's AppInfo and coloured by its theme.
 */
public class MainActivityLayoutLib extends BaseActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AppInfo appInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setLayoutId(R.layout.activity_main_layoutlib);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tb_toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tl_main_tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_main_viewpager);
    }

    @Override
    protected void initData() {
        appInfo = (AppInfo) AppInfoManager.getAppInfo(LayoutLibManager.getLayoutManager(this).getMianClassName());
        if (appInfo == null) {
            finish();
            return;
        }
        int theme = appInfo.getType();
        initToolbar(getString(ThemeResolver.getThemeResourceId(this, theme, R.attr.LayoutLib_toolbarName)));
        toolbar.setBackgroundColor(getResources().getColor(ThemeResolver.getThemeResourceId(this, theme, R.attr.LayoutLib_toolbarBg)));
        StatusBarUtils.setStatusBarColor(this, ThemeResolver.getThemeResourceId(this, theme, R.attr.LayoutLib_StatusBarBg));
        tabLayout.setBackgroundColor(getResources().getColor(ThemeResolver.getThemeResourceId(this, theme, R.attr.LayoutLib_TabLayoutColor)));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(ThemeResolver.getThemeResourceId(this, theme, R.attr.LayoutLib_TabIndicatorColor)));

        // The tag count sets the page count. Page 0 is MainFragmentLayoutLib, page 1 is
        // DownloadFragmentLayoutLib, and every later page is a new PhotoFragmentLayoutlib. So
        // three tags give one of each, and a fourth would add a second photo page.
        final String[] titles = appInfo.getTags();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager calls this only for a page that has no fragment yet; the fragment
                // manager keeps fragments already made.
                if (position == 0) {
                    return new MainFragmentLayoutLib();
                } else if (position == 1) {
                    return new DownloadFragmentLayoutLib();
                }
                return new PhotoFragmentLayoutlib();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With a limit of 2, the other two of three pages stay loaded from any page, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // The tabs take their titles from getPageTitle and stay in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Nothing to wire here; the tabs follow the pager set up in initData.
     */
    @Override
    protected void initListeners() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
