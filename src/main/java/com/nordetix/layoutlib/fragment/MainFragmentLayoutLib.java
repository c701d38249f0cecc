/*
 * Shows the online template list for the stored request type in a two-column grid. It first fills
 * the grid from the database rows for that type, then posts a request built from the AppInfo
 * registered for the manager's app key. The response replaces the type's rows and the grid
 * contents only when hasChanged finds a difference. Pull-to-refresh repeats the request, and
 * onSuccess, onEmptyResponse and onError each post the refresh indicator off.
 */
package com.nordetix.layoutlib.fragment;

import android.content.Intent;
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
import com.nordetix.layoutlib.bean.WPDataRequest;
import com.nordetix.layoutlib.bean.WPDataResponse;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;
import com.nordetix.layoutlib.db.WPDataOperate;
import com.nordetix.layoutlib.manager.AppInfoManager;
import com.nordetix.layoutlib.model.AppInfo;
import com.nordetix.layoutlib.util.JsonUtils;
import com.nordetix.photopiplib.prefs.PreferenceHelper;
import com.nordetix.layoutlib.util.ScreenUtils;
import com.nordetix.layoutlib.volley.VolleyCallback;
import com.nordetix.layoutlib.volley.VolleyRequests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p/>
 * 功      能：主界面下的在线Fragment
 * <p/>
 */
public class MainFragmentLayoutLib extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, VolleyCallback {
    protected SwipeRefreshLayout swipeRefresh;
    private RecyclerView recycler;
    private int requestType;    // 请求类型，取自偏好设置
    /**
     * 适配器
     */
    private MianPreAdapter adapter;

    /**
     * Sent as the count with minId 0, so each request asks for the first 60 items of the type.
     */
    private int pageSize = 60;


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
        initViews(getView());
        initListeners();

    }

    private void initViews(View top) {

        swipeRefresh = (SwipeRefreshLayout) top.findViewById(R.id.refreshLayout);
        recycler = (RecyclerView) top.findViewById(R.id.id_main_filter_grid);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int space = getResources().getDimensionPixelSize(R.dimen.layout_mainfg_spacing);
        recycler.addItemDecoration(new SpaceItemDecoration(this, space));

        swipeRefresh.setOnRefreshListener(this);
        // Places the indicator's end position 24dp, converted to pixels by ScreenUtils, below its
        // start.
        swipeRefresh.setProgressViewOffset(false, 0, ScreenUtils.dp2px(getActivity(), 24.0F));
        // Turned on at once because the first request goes out at the end of initViews; whichever
        // callback answers it posts the indicator off.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Read before the database query and the request, so both use the same stored type.
        requestType = PreferenceHelper.getInt(getActivity(), "requesttype");
        ArrayList<WPDataDetail> listFromDb = WPDataOperate.getInstance(getActivity()).getWPList(requestType);
        adapter = new MianPreAdapter(getActivity(), listFromDb);
        recycler.setAdapter(adapter);
        // The cached rows stay visible until a changed response replaces them.
        requestData();
    }

    private void initListeners() {
        // Must run after initViews, which creates the adapter.
        adapter.setItemClickListener(new MainItemClickListener(this));
    }

    @Override
    public void onResume() {
        // onSuccess and hasChanged read this field when the response arrives, so they use whatever
        // value it holds then, not necessarily the value that was sent.
        requestType = PreferenceHelper.getInt(getActivity(), "requesttype");
        super.onResume();
    }

    private void setRefreshing(final boolean refreshing) {
        // Posting keeps the indicator changes in call order on the UI thread.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The request is asynchronous, so the indicator turned on here is turned off later by
        // whichever callback fires.
        requestData();
        setRefreshing(true);

    }

    private void requestData() {
        // Nothing is sent when AppInfoManager has no entry for the manager's app key. Both the URL
        // and the app id come from that entry.
        AppInfo appInfo = (AppInfo) AppInfoManager.getAppInfo(LayoutLibManager.getInstance(getActivity()).getAppKey());
        if (appInfo != null) {
            WPDataRequest wpDataRequest = new WPDataRequest();
            wpDataRequest.setAppId(appInfo.getAppId());
            wpDataRequest.setType(requestType);
            // minId 0 with count pageSize asks for the first page only; this class requests no
            // later page.
            wpDataRequest.setMinId(0);
            wpDataRequest.setCount(pageSize);
            String json = JsonUtils.toJson(wpDataRequest);
            Log.e("postRequest", "json==" + json);
            // Request code 0 comes back as the request argument of the callbacks, which do not
            // read it.
            VolleyRequests.sendRequest(getActivity(), this, appInfo.getUrl(), json, 0);
        }
    }

    public void openDetail(WPDataDetail detail) {
        // Type 2 opens the font download screen and any other type opens the general one. The
        // detail travels as a Serializable extra under "dataDetail".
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
        WPDataResponse wpDataResponse = (WPDataResponse) JsonUtils.fromJson(response, WPDataResponse.class);
        if (wpDataResponse != null) {
            List<WPDataDetail> list = wpDataResponse.getList();
            // hasChanged sorts list by id in place, so the stored rows and the grid follow
            // ascending id order. The type's rows are cleared before the new ones are inserted.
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
        // Null on either side, or different sizes, means changed. For example, 60 server items
        // against 59 stored rows give true without comparing any fields.
        if (list != null && listFromDb != null && list.size() == listFromDb.size()) {
            // Sorting both lists by id lines up entries with the same id before the pairwise
            // equals. Both lists are reordered in place.
            Collections.sort(list, new IdComparator());
            Collections.sort(listFromDb, new IdComparator());
            for (int i = 0; i < list.size(); i++) {
                WPDataDetail first = list.get(i);
                WPDataDetail second = listFromDb.get(i);
                // The first pair that differs in any of the five fields returns true; only a full
                // match returns false.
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
            // Ascending id order, taken from the difference of the ids.
            return lhs.getId() - rhs.getId();
        }
    }

    //间隔
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        final MainFragmentLayoutLib fragment;
        private int spacing;

        public SpaceItemDecoration(MainFragmentLayoutLib fragment, int spacing) {
            this.fragment = fragment;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A negative position means the view has no adapter position, so its offsets are left
            // as passed in.
            int pos = parent.getChildAdapterPosition(view);
            if (pos >= 0) {
                // Left column: spacing on the left and top. Right column: also on the right. For
                // example, spacing 8 gives position 2 left 8, right 0, and position 3 left 8,
                // right 8; bottom is always 0.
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
