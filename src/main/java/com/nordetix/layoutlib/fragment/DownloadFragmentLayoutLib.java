/*
 * Shows the templates of the stored request type that are already on disk, in a two-column grid.
 * The list comes from the database rows for that type, kept only where the local folder still
 * exists, and is reloaded on pull-to-refresh or when a "download_reflesh_action" broadcast
 * arrives. As a VolleyCallback it also accepts a server response; when hasChanged finds a
 * difference, the type's rows and the grid contents are replaced. openDetail starts the font or
 * the general download activity, depending on the manager's type.
 */
package com.nordetix.layoutlib.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.activitys.DownloadActivityForFontLayoutLib;
import com.nordetix.layoutlib.activitys.DownloadActivityLayoutLib;
import com.nordetix.layoutlib.adapter.MianPreAdapter;
import com.nordetix.layoutlib.bean.WPDataResponse;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;
import com.nordetix.layoutlib.db.WPDataOperate;
import com.nordetix.layoutlib.util.FileUtils;
import com.nordetix.layoutlib.util.JsonUtils;
import com.nordetix.photopiplib.prefs.PreferenceHelper;
import com.nordetix.layoutlib.volley.VolleyCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p/>
 * 功      能：主界面的已下载的Fragment
 * <p/>
 */
public class DownloadFragmentLayoutLib extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, VolleyCallback {
    protected SwipeRefreshLayout swipeRefresh;
    private RecyclerView recycler;

    /**
     * 适配器
     */
    private MianPreAdapter adapter;

    private int requestType = 0;    // 请求类型，取自偏好设置


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return View.inflate(getActivity(), R.layout.fragment_main_back_layoutlib, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here because getView() returns the inflated layout only after
        // onCreateView has returned.
        initViews(getView());
        // Must run after initViews, which creates the adapter that the listener is attached to.
        initListeners();

    }

    private void initViews(View top) {

        swipeRefresh = (SwipeRefreshLayout) top.findViewById(R.id.refreshLayout);
        recycler = (RecyclerView) top.findViewById(R.id.id_main_filter_grid);
        // Two columns; the even/odd rule in SpaceItemDecoration assumes exactly this count.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int space = getResources().getDimensionPixelSize(R.dimen.layout_mainfg_spacing);
        recycler.addItemDecoration(new SpaceItemDecoration(this, space));

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Read before loadLocalList so that the first list shown uses the stored type.
        requestType = PreferenceHelper.getInt(getActivity(), "requesttype"); // 获取当前下载的类型
        adapter = new MianPreAdapter(getActivity(), loadLocalList());
        recycler.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so broadcasts reload the grid for as long
        // as the fragment exists.
        registerRefreshReceiver();
    }

    private void initListeners() {
        adapter.setItemClickListener(new DownloadItemClickListener(this));
    }

    @Override
    public void onResume() {
        // Re-read on every resume so that later refreshes and responses use the current
        // preference. The grid itself is not reloaded here.
        requestType = PreferenceHelper.getInt(getActivity(), "requesttype");
        super.onResume();
    }

    private void registerRefreshReceiver() {
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("download_reflesh_action");
        refreshReceiver = new RefreshReceiver(this);
        getActivity().registerReceiver(refreshReceiver, filter2);
    }

    private RefreshReceiver refreshReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregistering when the receiver was never created or the fragment is detached,
        // since getActivity() then returns null.
        if (refreshReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    // 只保留本地文件仍存在的条目
    private ArrayList<WPDataDetail> loadLocalList() {
        // Example: three rows stored for the type, one of whose folders was deleted, give a
        // two-item list. No stored rows give an empty grid.
        ArrayList<WPDataDetail> listFromDb = WPDataOperate.getInstance(getActivity()).getWPList(requestType);
        ArrayList<WPDataDetail> listToDisplay = new ArrayList<>();
        for (int i = 0; i < listFromDb.size(); i++) {
            WPDataDetail local = listFromDb.get(i);
            if (FileUtils.exists(local.getLocalUrl())) {
                listToDisplay.add(local);
            }
        }
        return listToDisplay;
    }

    private void setRefreshing(final boolean refreshing) {
        // Posting puts the change on the view's message queue, so it runs on the UI thread in the
        // same order as the calls.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The reload is synchronous, so the true and false posts run one after the other and the
        // indicator only flickers.
        setRefreshing(true);
        if (adapter != null) {
            adapter.setItems(loadLocalList());
        } else {
            // This branch builds an adapter when none exists. Unlike initListeners, it attaches no
            // click listener.
            adapter = new MianPreAdapter(getActivity(), loadLocalList());
            recycler.setAdapter(adapter);
        }
        setRefreshing(false);

    }

    public void openDetail(WPDataDetail detail) {
        if (LayoutLibManager.getInstance(getActivity()).getType() == 2) {
            Intent intent = new Intent(getActivity(), DownloadActivityForFontLayoutLib.class);
            intent.putExtra("dataDetail", detail);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.main_more_in, R.anim.main_more_out);
        } else {
            Intent intent = new Intent(getActivity(), DownloadActivityLayoutLib.class);
            intent.putExtra("dataDetail", detail);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.main_more_in, R.anim.main_more_out);
        }
    }

    @Override
    public void onSuccess(String response, int request) {
        setRefreshing(false);
        Log.e("onSuccess", "response==" + response);
        setRefreshing(false);
        // A null parse result skips every update. The indicator has already been posted off above.
        WPDataResponse wpDataResponse = (WPDataResponse) JsonUtils.fromJson(response, WPDataResponse.class);
        if (wpDataResponse != null) {
            List<WPDataDetail> list = wpDataResponse.getList();
            // hasChanged sorts list by id in place, so the inserted rows and the grid follow
            // ascending id order. The type's rows are cleared first so that no stale ids remain.
            // The grid gets the full server list, not the on-disk subset that loadLocalList
            // builds.
            if (hasChanged(list)) {
                WPDataOperate.getInstance(getActivity()).clearWPTypeListDb(requestType);
                WPDataOperate.getInstance(getActivity()).insertWPListData(list, requestType);
                if (adapter != null) {
                    adapter.setItems(list);
                }
            }
        }

    }

    @Override
    public void onEmptyResponse(String response, int request) {
        setRefreshing(false);
    }

    @Override
    public void onError(VolleyError error, int request) {
        setRefreshing(false);
    }

    /**
     * 是否有新增或数量有变化,若没有相同条目则视为有变化
     *
     * @param list 网络获取到的数据
     * @return true表示有变化，需要存数据库并刷新界面
     */
    public boolean hasChanged(List<WPDataDetail> list) {
        ArrayList<WPDataDetail> listFromDb = WPDataOperate.getInstance(getActivity()).getWPList(requestType);
        // A null list on either side, or a count difference, counts as a change. For example, 4
        // server items against 3 stored rows return true at once, without sorting.
        if (list != null && listFromDb != null && list.size() == listFromDb.size()) {
            // Both lists are sorted by id so that items are compared by id position rather than
            // arrival order. Both sorts reorder the lists themselves, including the caller's.
            Collections.sort(list, new IdComparator());
            Collections.sort(listFromDb, new IdComparator());
            for (int i = 0; i < list.size(); i++) {
                WPDataDetail first = list.get(i);
                WPDataDetail second = listFromDb.get(i);
                // Example: the same three ids with one differing zipMd5 fail equals at that index
                // and return true. If every pair is equal, the loop falls through to false.
                if (!first.equals(second)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    // 按id排序
    private class IdComparator implements Comparator<WPDataDetail> {

        @Override
        public int compare(WPDataDetail lhs, WPDataDetail rhs) {
            // Gives ascending id order through the difference of the two ids.
            return lhs.getId() - rhs.getId();
        }
    }

    /**
     * Static, and holds its fragment explicitly. onReceive calls onRefresh, which reloads from the
     * database and the disk without a network request.
     */
    public static class RefreshReceiver extends BroadcastReceiver {

        final DownloadFragmentLayoutLib fragment;

        public RefreshReceiver(DownloadFragmentLayoutLib fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter registers only this action, so every delivery through that registration
            // passes this check.
            if (intent.getAction().equals("download_reflesh_action")) {
                fragment.onRefresh();

            }
        }
    }

    //间隔
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        final DownloadFragmentLayoutLib fragment;
        private int spacing;

        public SpaceItemDecoration(DownloadFragmentLayoutLib fragment, int spacing) {
            this.fragment = fragment;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns a negative NO_POSITION for views without an adapter
            // position; those views keep the offsets passed in.
            int pos = parent.getChildAdapterPosition(view);
            if (pos >= 0) {
                // Even positions are the left column and get left and top spacing. Odd positions,
                // the right column, also get right spacing, which leaves a margin at both outer
                // edges. With spacing 8: position 0 gets left 8, top 8, right 0; position 1 gets
                // left 8, top 8, right 8.
                if (pos % 2 == 0) {
                    outRect.left = spacing;
                    outRect.top = spacing;
                    outRect.bottom = 0;
                    outRect.right = 0;
                } else {
                    outRect.left = spacing;
                    outRect.top = spacing;
                    outRect.bottom = 0;
                    outRect.right = spacing;
                }

            }

        }
    }
}
