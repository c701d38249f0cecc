/*
 * Lists the pip types of the provider registered under the layout manager's pip provider key,
 * below a full-width promotional header and above a banner ad. onCreate stores the layout id
 * before BaseActivity runs initViews, initData and initListeners. initData colours the toolbar and
 * status bar from the provider's type, builds the header and fills the CategoryAdapter; it
 * finishes the activity instead when no provider is registered. Item clicks go to
 * CategoryItemClickListener and header clicks go to SelfieCameraPromoListener. The banner is shown
 * in onStart and removed in onStop, and leaving through back or the up arrow first shows an
 * interstitial ad.
 */
package com.nordetix.layoutlib.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.layoutlib.manager.AppInfoManager;
import com.nordetix.layoutlib.manager.ThemeResolver;
import com.nordetix.layoutlib.provider.PipProvider;
import com.nordetix.layoutlib.util.ScreenUtils;
import com.nordetix.layoutlib.util.StatusBarUtils;

import java.util.List;

/**
 * show the categories of a pip provider
 */
public class CategoryActivityLayoutLib extends BaseActivity {
    //the categories provider
    com.nordetix.layoutlib.provider.PipProvider pipCategory;
    private Toolbar toolbar;
    //and its adapter
    private CategoryAdapter adapter;
    AbsListView.LayoutParams headerParams;
    Context context = this;

    private com.nordetix.advertisementlibrary.AdPlacement adView;
    private ListView listView;
    private final int pipCountMax = 7;
    private final int pipCountHigh = 6;
    private final int pipCountMid = 5;
    private final int pipCountLow = 4;
    private final int pipCountMin = 3;
    private final int pipCountMinimum = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which inflates this layout id.
        this.setLayoutId(R.layout.activity_category_layoutlib);
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The up arrow behaves like back, so it also shows the interstitial; super then still
            // runs the empty onHomePressed hook.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        com.nordetix.advertisementlibrary.AdManagerFactory.getInterstitialLoader().showAd();
        Log.e("smaato", "111RcAd.getInstance(BACKAD_SELECT_CATEGORY_BACK)");
        super.onBackPressed();
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tb_toolbar);
        listView = (ListView) findViewById(R.id.lv_pip_list);
    }

    @Override
    protected void initData() {
        //get the right data in list view
        Object pipProvider = AppInfoManager.getProvider(LayoutLibManager.getLayoutManager(this).getPipProviderKey());
        // Without a provider the list cannot be built, so the activity closes; BaseActivity still
        // attaches the listeners afterwards.
        if (pipProvider == null) {
            finish();
        } else {
            pipCategory = (PipProvider) pipProvider;
            List<PipType> pipList = pipCategory.getPipList();
            //set the toolbar
            initToolbar(getString(ThemeResolver.getThemeResourceId(this, pipCategory.getType(), R.attr.LayoutLib_toolbarName)));
            int toolbarBg = ThemeResolver.getThemeResourceId(this, pipCategory.getType(), R.attr.LayoutLib_toolbarBg);
            toolbar.setBackgroundColor(getResources().getColor(toolbarBg));
            //set the status bar
            StatusBarUtils.setStatusBarColor(this, ThemeResolver.getThemeResourceId(this, pipCategory.getType(), R.attr.LayoutLib_StatusBarBg));

            //set the list' header
            int width = ScreenUtils.getScreenWidth(this);
            // Header height follows screen width; for example, width 1080 gives (int)(0.47517732 ×
            // 1080) = 513 pixels.
            int height = (int) (0.47517732f * width);
            headerParams = new AbsListView.LayoutParams(width, height);

            View header = LayoutInflater.from(this).inflate(R.layout.category_list_header, null);
            ImageView promotionImg = (ImageView) header.findViewById(R.id.iv_promotion_photo_wall);
            int promotionImgId = LayoutLibManager.getInstance().getPromotionPhotoId(this);
            // A value of 0 means no promotion image is configured, so the header keeps the image
            // from its layout.
            if (promotionImgId != 0) {
                promotionImg.setImageResource(promotionImgId);
            }
            header.setLayoutParams(headerParams);
            // Added before setAdapter, which ListView required on older platform versions; the
            // header takes position 0, so every item's list position is shifted by one.
            listView.addHeaderView(header);

            header.setOnClickListener(new SelfieCameraPromoListener(this));


            adapter = new CategoryAdapter(this);
            listView.setDividerHeight(0);
            listView.setAdapter(adapter);
            // A null list leaves the adapter empty rather than passing null to setItems.
            if (pipList != null) {
                adapter.setItems(pipList);
            }

            //set the banner ad
            adView = new com.nordetix.advertisementlibrary.AdPlacement(1, (ViewGroup) this.findViewById(R.id.admob));

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with removeAd in onStop, so the banner stays attached only while the activity is
        // visible.
        com.nordetix.advertisementlibrary.AdManagerFactory.getAdManager().showAd(adView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.nordetix.advertisementlibrary.AdManagerFactory.getAdManager().removeAd(adView);
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
    }


}
