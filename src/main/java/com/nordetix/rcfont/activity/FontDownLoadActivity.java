/*
 * Builds the font store grid from two lists: displayFonts, which the adapter shows, and
 * fetchedFonts, which collects every font parsed from server replies. The Volley callbacks only
 * parse into fetchedFonts and post 10001 or 10002 to a FontDownLoadHandler built on this activity.
 * collectUndownloaded, showLocalFonts and stopRefreshing are the package-level steps that turn
 * fetched fonts into the shown list. Refresh asks from id 0, load more from the highest shown id,
 * and returning from the preview rebuilds the list so downloaded fonts move to the front.
 */
package com.nordetix.rcfont.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nordetix.layoutlib.volley.VolleyCallback;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.adapter.FontDownLoadAdapter;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.bean.FontInfo;
import com.nordetix.rcfont.database.FontStickerDatabase;
import com.nordetix.rcfont.download.TattooRequester;
import com.nordetix.rcfont.fragment.listener.FontItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The font store: a grid of the downloaded fonts followed by the store's fonts not downloaded yet
 * (marked), refreshed from the server on start and on pull, more on reaching the bottom. A tap
 * opens the font's preview, where it is downloaded.
 */
public class FontDownLoadActivity extends AppCompatActivity implements VolleyCallback, OnLoadMoreListener, OnRefreshListener, FontItemClickListener {
    /**
     * The store's request: app id and type of the font packages.
     */
    static final int APP_ID = 10000;
    static final int TYPE_FONTS = 501;

    /**
     * Accumulates every font parsed from any reply and is never cleared here, so
     * collectUndownloaded relies on contains to avoid adding a font twice.
     */
    List<FontBean> fetchedFonts = new ArrayList<FontBean>();
    /**
     * The list the adapter shows: downloaded fonts first, then the others in arrival order;
     * onLoadMore reads its highest id.
     */
    List<FontBean> displayFonts = new ArrayList<FontBean>();
    FontDownLoadAdapter adapter;
    SwipeToLoadLayout swipeLayout;
    /**
     * Receives the reply result codes; the Volley callbacks touch no views themselves and only
     * post 10001 or 10002 here.
     */
    private final Handler handler = new FontDownLoadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list_lib);
        setTitle(R.string.font_stores);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swp_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FontDownLoadAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new FontDownLoadScrollListener(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        // Downloaded fonts from the database show at once, before any reply arrives; the listeners
        // are registered first because setRefreshing(true) starts the first onRefresh.
        showLocalFonts();
        swipeLayout.setRefreshing(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A font downloaded in the preview loses its mark.
        showLocalFonts();
        // showLocalFonts has already pushed the list, so the fetched fonts collected here need a
        // second setFonts to appear.
        collectUndownloaded();
        adapter.setFonts(displayFonts);
    }

    /**
     * Refresh: the newest fonts.
     */
    @Override
    public void onRefresh() {
        TattooRequester.getInstance().requestWallpapers(this, this, APP_ID, TYPE_FONTS, 0, 0);
    }

    /**
     * Load more: the fonts after the last one shown.
     */
    @Override
    public void onLoadMore() {
        // Highest id among the shown fonts, whatever their order: ids 12, 40, 7 give 40; an empty
        // grid sends 0, as a refresh does, but with the last argument 1.
        int lastId = 0;
        for (FontBean font : displayFonts) {
            lastId = Math.max(lastId, font.getId());
        }
        TattooRequester.getInstance().requestWallpapers(this, this, APP_ID, TYPE_FONTS, lastId, 1);
    }

    @Override
    public void onSuccess(String response, int requestId) {
        try {
            // A reply without a "list" array, or any malformed item, lands in the catch and posts
            // 10002; fonts added before the failing item stay in fetchedFonts.
            JSONArray list = new JSONObject(response).getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                FontBean font = new FontBean();
                font.setFontBean(new FontInfo(list.getJSONObject(i)));
                fetchedFonts.add(font);
            }
            handler.sendEmptyMessage(10001);
        } catch (Exception e) {
            handler.sendEmptyMessage(10002);
        }
    }

    @Override
    public void onError(VolleyError error, int requestId) {
        handler.sendEmptyMessage(10002);
    }

    @Override
    public void onEmptyResponse(String response, int requestId) {
        // An empty reply counts as a failure, like a network error.
        handler.sendEmptyMessage(10002);
    }

    /**
     * The downloaded fonts, first in the grid.
     */
    void showLocalFonts() {
        // Only the not-downloaded entries survive, in their order; the downloaded part is rebuilt
        // from the database so a font downloaded since the last call moves to the front.
        List<FontBean> keep = new ArrayList<FontBean>();
        for (FontBean font : displayFonts) {
            if (!font.isDownload()) {
                keep.add(font);
            }
        }
        displayFonts.clear();
        displayFonts.addAll(FontStickerDatabase.getFontStickerDatabase(this).findFontsByDownloadState(true));
        for (FontBean font : keep) {
            // contains goes through FontBean.equals, so a kept font matching a database entry is
            // dropped only if equals says they match.
            if (!displayFonts.contains(font)) {
                displayFonts.add(font);
            }
        }
        adapter.setFonts(displayFonts);
    }

    /**
     * The fetched fonts not shown yet are added (not downloaded) and registered in the font
     * database.
     */
    void collectUndownloaded() {
        for (FontBean font : fetchedFonts) {
            // Each font new to the grid is also saved to the database; fonts already shown are
            // neither added nor saved again.
            if (!displayFonts.contains(font)) {
                displayFonts.add(font);
                FontStickerDatabase.getFontStickerDatabase(this).saveFont(font);
            }
        }
    }

    void stopRefreshing() {
        // Both states are cleared because the same callbacks answer refresh and load more alike.
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, FontPreviewActivity.class);
        // The key "font" must match the one FontPreviewActivity reads, and the bean travels as a
        // Serializable extra.
        intent.putExtra("font", adapter.getFont(position));
        startActivity(intent);
    }
}
