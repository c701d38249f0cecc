/*
 * Tabbed font manager with two pages: index 0 lists fonts not yet downloaded, and index 1 lists
 * downloaded ones. Pages register themselves by index through registerFragment. After that, a
 * finished download is added to page 1 and a deleted font to page 0, and each marks the data as
 * changed. Leaving by back or up first checks for a busy downloader, then clears MDownloadKeeping
 * and returns RESULT_OK only if something changed.
 */
package com.nordetix.nocrop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.SparseArray;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.bean.FragmentInfo;
import com.nordetix.nocrop.fragment.FontAlreadyDownFragment;
import com.nordetix.nocrop.fragment.FontUnDownloadFragment;
import com.nordetix.nocrop.manager.MDownloadKeeping;

import java.util.ArrayList;

public class FontActivity extends BaseFragmentActivity {

    /**
     * Keys are the page ids 0 and 1 from initFragmentInfos; an entry exists only after its
     * fragment has called registerFragment.
     */
    private SparseArray<Fragment> fragmentMap = new SparseArray<>();

    public void registerFragment(int index, Fragment fragment) {
        fragmentMap.put(index, fragment);
    }

    public void addDownloadedFont(FontBean font) {
        ((FontAlreadyDownFragment) fragmentMap.get(1)).addFont(font);
        dataChanged = true;
    }

    public void onFontDeleted(FontBean font) {
        ((FontUnDownloadFragment) fragmentMap.get(0)).addFont(font);
        dataChanged = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the layout must be set before initTabs finds its views, and fragmentInfos
        // must be built before initTabs hands them to the adapter.
        setContentView(R.layout.activity_font);
        NoCropApplication.getInstance().addActivity(this);

        initFragmentInfos();
        initTabs();
        initActionBar();

    }

    @SuppressWarnings("deprecation")
    private void initActionBar() {
        ActionBar bar = getSupportActionBar();
        bar.setTitle(R.string.add_text);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayUseLogoEnabled(false);

    }

    @SuppressWarnings("deprecation")
    private void initFragmentInfos() {
        fragmentInfos = new ArrayList<>();
        fragmentInfos.add(new FragmentInfo(0, getString(R.string.photo_cropper_font_undown_title)));
        fragmentInfos.add(new FragmentInfo(1, getString(R.string.photo_cropper_font_down_title)));
    }

    @Override
    public Fragment createFragment(int index) {
        // Picks the page by its id rather than its position: id 0 gives FontUnDownloadFragment,
        // and any other id gives FontAlreadyDownFragment.
        return fragmentInfos.get(index).id == 0 ? new FontUnDownloadFragment()
                : new FontAlreadyDownFragment();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as the up button, so back also waits on the busy-download
        // check.
        onHomeClicked();
    }

    private boolean dataChanged = false;

    @Override
    protected void onHomeClicked() {
        // While a download is busy, the confirm dialog is shown and the activity stays open.
        if (!tryDismissFragment()) {
            MDownloadKeeping.getInstance().clear();
            if (dataChanged) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    private boolean tryDismissFragment() {
        // Requires page 0 to have registered; otherwise get returns null.
        FontUnDownloadFragment fragment = (FontUnDownloadFragment) fragmentMap.get(0);
        boolean result = false;
        if (fragment.isDownloaderBusy()) {
            fragment.showConfirmDialog();
            result = true;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoCropApplication.getInstance().removeActivity(this);
    }
}
