/*
 * Shows the online template list through SwipeToLoadLayout, which provides both refresh and
 * load-more. It first shows the stored rows for the type, then requests the first 50 items from a
 * fixed wallpaper URL, using the app id read from the package. A response that hasChanged judges
 * different replaces the stored rows and the grid. Each request's type is kept in lastRequestType,
 * so the response is compared and stored under that type even if onResume changes requestType in
 * between.
 */
package com.nordetix.layoutlib.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.activitys.DownloadActivityLayoutLib;
import com.nordetix.layoutlib.adapter.MianPreAdapter;
import com.nordetix.layoutlib.bean.WPDataRequest;
import com.nordetix.layoutlib.bean.WPDataResponse;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;
import com.nordetix.layoutlib.db.WPDataOperate;
import com.nordetix.layoutlib.util.JsonUtils;
import com.nordetix.layoutlib.util.PackageUtils;
import com.nordetix.photopiplib.prefs.PreferenceHelper;
import com.nordetix.layoutlib.volley.VolleyCallback;
import com.nordetix.layoutlib.volley.VolleyRequests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p/>
 * 功      能：主界面的Fragment
 * <p/>
 */
public class MainFragmentLayoutLibBackUp extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, VolleyCallback {
    protected SwipeToLoadLayout swipeToLoad;
    private RecyclerView recycler;
    /**
     * Starts at 5 and is replaced from the preference only in onResume. The first database query
     * and request run in onActivityCreated, before onResume, so they use 5.
     */
    private int requestType = 5;
    /**
     * Type sent with the most recent request, used when handling its response.
     */
    private int lastRequestType = requestType;
    /**
     * 适配器
     */
    private MianPreAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return View.inflate(getActivity(), R.layout.fragment_main_layoutlib, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(getView());
        initListeners();

    }

    private void initViews(View top) {

        swipeToLoad = (SwipeToLoadLayout) top.findViewById(R.id.lylib_refreshLayout);
        recycler = (RecyclerView) top.findViewById(R.id.swipe_target);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int space = getResources().getDimensionPixelSize(R.dimen.layout_mainfg_spacing);
        recycler.addItemDecoration(new SpaceItemDecoration(this, space));

        ArrayList<WPDataDetail> listFromDb = WPDataOperate.getInstance(getActivity()).getWPList(requestType);
        adapter = new MianPreAdapter(getActivity(), listFromDb);
        recycler.setAdapter(adapter);
        // Posted, so the indicator turns on after pending view work; a response callback later
        // posts it off.
        setRefreshing(true);
        requestData();
    }

    private void initListeners() {
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        // setOnScrollListener replaces any earlier scroll listener instead of adding one.
        recycler.setOnScrollListener(new LoadMoreScrollListener());
        adapter.setItemClickListener(new BackUpItemClickListener(this));

    }

    @Override
    public void onResume() {
        requestType = PreferenceHelper.getInt(getActivity(), "requesttype");
        super.onResume();
    }


    private void setRefreshing(final boolean refreshing) {
        swipeToLoad.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoad.setRefreshing(refreshing);
            }
        });
    }

    private void setLoadingMore(final boolean loading) {
        swipeToLoad.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoad.setLoadingMore(loading);
            }
        });
    }

    // 重新向服务器请求数据
    @Override
    public void onRefresh() {
        // Only sends the request; the indicator is cleared by the response callbacks.
        requestData();
    }

    // 结束加载更多
    @Override
    public void onLoadMore() {
        // No further page is fetched. The loading indicator is simply turned off.
        setLoadingMore(false);
    }

    class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // The cast holds because GridLayoutManager extends LinearLayoutManager.
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastVisibleItemPosition();
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();

            // Fires on every scroll event while the last item is visible and load-more is enabled.
            // For example, with 10 items it fires whenever position 9 is on screen, and each call
            // only posts the loading indicator off.
            if (lastVisibleItem == (totalItemCount - 1) && swipeToLoad.isLoadMoreEnabled()) {// 表示是最后一条
                onLoadMore();
            }
        }
    }

    private void requestData() {
        String url = LayoutLibConstants.wallpaperUrl;
        WPDataRequest wpDataRequest = new WPDataRequest();
        try {
            // If the package lookup fails, the stack trace is printed and the request is still
            // sent without setAppId having been called.
            wpDataRequest.setAppId(PackageUtils.getAppId(getActivity()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Captured just before sending, so the handling of this request's response uses the type
        // that was sent.
        lastRequestType = requestType;
        wpDataRequest.setType(lastRequestType);
        wpDataRequest.setMinId(0);
        // Asks for the first 50 items, starting at minId 0.
        wpDataRequest.setCount(50);
        String json = JsonUtils.toJson(wpDataRequest);
        Log.e("postRequest", "json==" + json);
        // Sent to the fixed wallpaper URL with request code 0, which the callbacks receive but do
        // not read.
        VolleyRequests.sendRequest(getActivity(), this, url, json, 0);
    }

    public void openDetail(WPDataDetail detail) {
        // Always opens the general download activity, whatever the manager's type. The detail
        // travels as a Serializable extra under "dataDetail".
        Intent intent = new Intent(getActivity(), DownloadActivityLayoutLib.class);
        intent.putExtra("dataDetail", detail);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.main_more_in, R.anim.main_more_out);
    }


    @Override
    public void onSuccess(String response, int request) {
        setRefreshing(false);
        Log.e("onSuccess", "response==" + response);
        setRefreshing(false);
        WPDataResponse wpDataResponse = (WPDataResponse) JsonUtils.fromJson(response, WPDataResponse.class);
        if (wpDataResponse != null) {
            List<WPDataDetail> list = wpDataResponse.getList();
            if (hasChanged(list)) {
                // Clears and refills the rows for the type this request was sent with. hasChanged
                // has already sorted list by id, so the rows go in ascending id order.
                WPDataOperate.getInstance(getActivity()).clearWPTypeListDb(lastRequestType);
                WPDataOperate.getInstance(getActivity()).insertWPListData(list, lastRequestType);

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
        // Reads the stored rows for the type the response belongs to, not for the current
        // requestType.
        ArrayList<WPDataDetail> listFromDb = WPDataOperate.getInstance(getActivity()).getWPList(lastRequestType);
        // Null on either side, or a size difference, counts as changed. For example, 50 server
        // items against 0 stored rows return true immediately.
        if (list != null && listFromDb != null && list.size() == listFromDb.size()) {
            // Both lists are sorted in place by id so that entries with the same id face each
            // other in the loop.
            Collections.sort(list, new IdComparator());
            Collections.sort(listFromDb, new IdComparator());
            for (int i = 0; i < list.size(); i++) {
                WPDataDetail first = list.get(i);
                WPDataDetail second = listFromDb.get(i);
                // Any differing field in any pair returns true. Identical lists return false, and
                // nothing is stored or redrawn.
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
            // Ascending id order, from the difference of the two ids.
            return lhs.getId() - rhs.getId();
        }
    }

    //间隔
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        final MainFragmentLayoutLibBackUp fragment;
        private int spacing;

        public SpaceItemDecoration(MainFragmentLayoutLibBackUp fragment, int spacing) {
            this.fragment = fragment;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A negative position means the view has no adapter position, so its offsets stay as
            // passed in.
            int pos = parent.getChildAdapterPosition(view);
            if (pos >= 0) {
                // The left column (even positions) gets left and top spacing. The right column
                // (odd positions) also gets right spacing. For example, spacing 8 gives position 4
                // a right offset of 0 and position 5 a right offset of 8; bottom is always 0.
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
