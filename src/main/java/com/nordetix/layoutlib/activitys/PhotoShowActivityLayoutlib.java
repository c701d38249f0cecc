/*
 * Shows the photos passed in the intent in a ViewPager, opening at the given index, with the
 * current file name as the toolbar title. currentPosition and mediaList are package-private, where
 * the listener classes in this package can reach them. The bars take the provider's theme colours
 * only when it is a PhotoTheme. Delete asks first through a dialog; share sends the current file
 * through a chooser.
 */
package com.nordetix.layoutlib.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.MediaData;
import com.nordetix.layoutlib.manager.AppInfoManager;
import com.nordetix.layoutlib.manager.ThemeResolver;
import com.nordetix.layoutlib.provider.PhotoTheme;
import com.nordetix.layoutlib.util.FileUtils;
import com.nordetix.layoutlib.util.ScreenUtils;
import com.nordetix.layoutlib.util.StatusBarUtils;
import com.nordetix.layoutlib.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the saved photos ("imagedatalist", starting at "imageposition"); the current
 * photo can be shared or deleted.
 */
public class PhotoShowActivityLayoutlib extends BaseActivity {
    Context context = this;
    int screenWidth;
    ArrayList<MediaData> mediaList;
    int currentPosition;
    PhotoPagerAdapter pagerAdapter;
    ViewPager viewPager;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setLayoutId(R.layout.activity_photo_show_layoutlib);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tb_toolbar);
        viewPager = (ViewPager) findViewById(R.id.vp_photoshow_viewpager);
    }

    @Override
    protected void initData() {
        screenWidth = ScreenUtils.getScreenWidth(this);
        initToolbar("");
        Object provider = AppInfoManager.getProvider(LayoutLibManager.getLayoutManager(this).getPhotoProviderKey());
        // Anything but a PhotoTheme, null included, leaves the default colours.
        if (provider instanceof PhotoTheme) {
            int theme = ((PhotoTheme) provider).getType();
            toolbar.setBackgroundColor(getResources().getColor(ThemeResolver.getThemeResourceId(this, theme, R.attr.LayoutLib_toolbarBg)));
            StatusBarUtils.setStatusBarColor(this, ThemeResolver.getThemeResourceId(this, theme, R.attr.LayoutLib_StatusBarBg));
        }
        // A new list is filled from the extra, so a missing extra gives an empty pager rather than
        // null.
        mediaList = new ArrayList<>();
        List<MediaData> list = (List<MediaData>) getIntent().getSerializableExtra("imagedatalist");
        if (list != null) {
            mediaList.addAll(list);
        }
        // The pager starts at "imageposition", or 0 when it is absent. Passing false jumps there
        // without animation, and the title is set directly for that first page.
        currentPosition = getIntent().getIntExtra("imageposition", 0);
        pagerAdapter = new PhotoPagerAdapter(this);
        pagerAdapter.setMediaList(mediaList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition, false);
        updateCurrentPath(currentPosition);
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        findViewById(R.id.iv_layoutlib_delete).setOnClickListener(new PhotoShowClickListener(this));
        findViewById(R.id.iv_layoutlib_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePhoto();
            }
        });
    }

    /**
     * Shows the current photo's file name as the title; -1 (no photo left) clears it.
     */
    void updateCurrentPath(int position) {
        // Any index outside the list, -1 included, clears the title.
        if (position >= 0 && position < mediaList.size()) {
            toolbar.setTitle(FileUtils.getFileName(mediaList.get(position).getPath()));
        } else {
            toolbar.setTitle("");
        }
    }

    void showDeleteDialog() {
        // The delete runs only if the positive button is pressed; both buttons get this activity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.layoutlib_delete_confirm)
                .setPositiveButton(R.string.layoutlib_delete, new PhotoDeleteClickListener(this))
                .setNegativeButton(R.string.layoutlib_cancel, new DialogDismissListener(this))
                .show();
    }

    private void sharePhoto() {
        // An empty list or an index out of range shares nothing.
        if (currentPosition < 0 || currentPosition >= mediaList.size()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The file goes out as a content URI from UriUtils, with a read grant so the receiving app
        // can open it.
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.getUriForFile(this, new File(mediaList.get(currentPosition).getPath())));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.layoutlib_share)));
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
