/*
 * Builds the material store grid the same way as the font store, but parses each reply item
 * straight into a MaterialBean and matches entries by id instead of equals. materials collects
 * every parsed bean; displayedMaterials is what the adapter shows, downloaded ones first. The
 * Volley callbacks only parse and post 10001 or 10002 to a MaterialDownLoadHandler, while
 * showLocalMaterials, filterNotDownloaded and stopRefreshing turn fetched beans into the shown
 * list. Unlike the font store, nothing here writes fetched materials to the database.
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
import com.nordetix.rcfont.AppPaths;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.adapter.MaterialDownLoadAdapter;
import com.nordetix.rcfont.bean.MaterialBean;
import com.nordetix.rcfont.database.MaterialDatabase;
import com.nordetix.rcfont.download.TattooRequester;
import com.nordetix.rcfont.fragment.listener.FontItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The material (image sticker) store: the downloaded materials followed by the store's others
 * (marked), refreshed from the server on start and on pull, more on reaching the bottom. A tap
 * opens the material's preview, where it is downloaded.
 */
public class MaterialDownLoadActivity extends AppCompatActivity implements VolleyCallback, OnLoadMoreListener, OnRefreshListener, FontItemClickListener {
    static final int APP_ID = 10000;
    /**
     * Store package type sent with APP_ID; the font store uses 501.
     */
    static final int TYPE_MATERIALS = 502;

    /**
     * Every bean parsed from any reply, never cleared here; filterNotDownloaded skips ids already
     * shown.
     */
    List<MaterialBean> materials = new ArrayList<MaterialBean>();
    /**
     * The adapter's list; onLoadMore reads its highest id.
     */
    List<MaterialBean> displayedMaterials = new ArrayList<MaterialBean>();
    MaterialDownLoadAdapter adapter;
    SwipeToLoadLayout swipeLayout;
    private final Handler handler = new MaterialDownLoadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list_lib);
        setTitle(R.string.material_stores);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swp_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MaterialDownLoadAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MaterialDownLoadScrollListener(this));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        // Downloaded materials show before any reply; the listeners are set first because
        // setRefreshing(true) starts the first onRefresh.
        showLocalMaterials();
        swipeLayout.setRefreshing(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the downloaded part is rebuilt here; fetched materials not shown yet wait for the
        // next filterNotDownloaded.
        showLocalMaterials();
    }

    @Override
    public void onRefresh() {
        TattooRequester.getInstance().requestWallpapers(this, this, APP_ID, TYPE_MATERIALS, 0, 0);
    }

    @Override
    public void onLoadMore() {
        // Highest shown id: ids 3, 18, 9 give 18; an empty grid sends 0 with the load-more flag 1.
        int lastId = 0;
        for (MaterialBean material : displayedMaterials) {
            lastId = Math.max(lastId, material.getId());
        }
        TattooRequester.getInstance().requestWallpapers(this, this, APP_ID, TYPE_MATERIALS, lastId, 1);
    }

    /**
     * Each package holds material.png (the sticker) and unpacks into .material/&lt;id&gt;/.
     */
    @Override
    public void onSuccess(String response, int requestId) {
        try {
            JSONArray list = new JSONObject(response).getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                MaterialBean material = new MaterialBean();
                // optInt gives 0 for a missing id, so such items share id 0 and only the first is
                // ever shown, since matching is by id.
                material.setId(item.optInt("id"));
                material.setDownloadPath(item.optString("zipUrl"));
                material.setPreviewUrl(item.optString("previewUrl"));
                material.setMd5(item.optString("zipMd5"));
                // The local path is fixed before download: id 42 gives
                // MATERIAL_DIR/42/material.png, and the preview unpacks into its parent folder;
                // isDownload stays false.
                material.setLocalPath(new File(AppPaths.MATERIAL_DIR, material.getId() + File.separator + "material.png").getAbsolutePath());
                materials.add(material);
            }
            handler.sendEmptyMessage(10001);
        } catch (Exception e) {
            // Malformed JSON or a missing "list" posts 10002; beans added before the failing item
            // stay in materials.
            handler.sendEmptyMessage(10002);
        }
    }

    @Override
    public void onError(VolleyError error, int requestId) {
        handler.sendEmptyMessage(10002);
    }

    @Override
    public void onEmptyResponse(String response, int requestId) {
        // An empty reply is treated as a failure.
        handler.sendEmptyMessage(10002);
    }

    /**
     * The downloaded materials first, then the store's others already shown.
     */
    void showLocalMaterials() {
        // Database beans take the front, and earlier entries whose id is now among them are
        // dropped, so a material downloaded in the preview appears once, marked: shown [5, 8, 9]
        // with downloaded [8] gives [8, 5, 9].
        List<MaterialBean> downloaded = MaterialDatabase.getMaterialDatabase(this).findMaterialsByDownloadState(true);
        // A copy is needed because displayedMaterials is cleared before the old entries are
        // walked.
        List<MaterialBean> shown = new ArrayList<MaterialBean>(displayedMaterials);
        displayedMaterials.clear();
        displayedMaterials.addAll(downloaded);
        for (MaterialBean material : shown) {
            if (indexOf(displayedMaterials, material.getId()) < 0) {
                displayedMaterials.add(material);
            }
        }
        adapter.setMaterials(displayedMaterials);
    }

    /**
     * The fetched materials not shown yet are added (not downloaded).
     */
    void filterNotDownloaded() {
        for (MaterialBean material : materials) {
            // Matching by id rather than equals keeps a fetched bean out when the database copy of
            // the same material is shown.
            if (indexOf(displayedMaterials, material.getId()) < 0) {
                displayedMaterials.add(material);
            }
        }
    }

    /**
     * Linear scan returning the first position with that id, or -1 when none has it.
     */
    private static int indexOf(List<MaterialBean> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    void stopRefreshing() {
        // Both states are cleared, as the callbacks serve refresh and load more alike.
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MaterialPreviewActivity.class);
        // The key "material" must match MaterialPreviewActivity's read; the bean passes as a
        // Serializable extra.
        intent.putExtra("material", adapter.getMaterial(position));
        startActivity(intent);
    }
}
