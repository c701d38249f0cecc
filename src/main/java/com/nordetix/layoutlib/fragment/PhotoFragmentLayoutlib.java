/*
 * Shows the media in the folder path that LayoutLibManager's getWpFolderPath returns, in a
 * two-column grid, and reloads it when the photo_reflesh_action broadcast arrives.
 * onActivityCreated builds the grid and adapter around an empty list, then starts a
 * PhotoLoadThread that reads the folder through MediaDataCache off the main thread, and registers
 * RefreshReceiver. When the read finishes, PhotoListUpdater replaces mediaList and the adapter
 * items on the UI thread. A broadcast triggers the same load after one second through
 * RefreshDelayRunnable, and onDestroy unregisters the receiver. Tapping an item opens
 * PhotoShowActivityLayoutlib with the whole current list.
 */
package com.nordetix.layoutlib.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.adapter.MianPreAdapter;
import com.nordetix.layoutlib.bean.MediaData;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片管理fragment
 */
public class PhotoFragmentLayoutlib extends BaseFragment {

    /**
     * Package-private so that PhotoListUpdater can push newly loaded items into it.
     */
    MianPreAdapter adapter;
    /** 图片展示 */
    private RecyclerView recyclerView;
    private RefreshReceiver refreshReceiver;
    /**
     * PhotoListUpdater replaces this with each loaded list and gives the adapter the same list.
     * Because of that, a click position indexes this list correctly when PhotoItemClickListener
     * sends it to the viewer.
     */
    List<MediaData> mediaList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int resId = R.layout.fragment_photo_layoutlib;
        View view = View.inflate(getActivity(), resId, null);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view that onCreateView produced, so all view setup can happen here.
        View view = getView();
        setupViews(view);
        // This must follow setupViews, because the adapter only exists once setupViews has run.
        setAdapterListener();
    }

    /**
     * 加载页面
     */
    private void setupViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_localphoto);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int spacing = getResources().getDimensionPixelSize(R.dimen.layout_mainfg_spacing);
        // The grid offsets come from SpaceItemDecoration, which assumes exactly two columns.
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, spacing));
        // The list starts empty so the grid can be shown before the background load finishes.
        mediaList = new ArrayList<>();
        adapter = new MianPreAdapter(getActivity(), mediaList);
        recyclerView.setAdapter(adapter);
        // The load starts after the adapter is set, because PhotoListUpdater calls
        // adapter.setItems when it finishes.
        loadPhotos();
        registerRefreshReceiver();
    }

    /**
     * 设置item 点击事件
     */
    private void setAdapterListener() {
        adapter.setItemClickListener(new PhotoItemClickListener(this));
    }

    /**
     * 注册刷新广播
     */
    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        // This action string must match exactly the one RefreshReceiver checks and the one senders
        // broadcast.
        filter.addAction("photo_reflesh_action");
        refreshReceiver = new RefreshReceiver(PhotoFragmentLayoutlib.this);
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null if setupViews never ran. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    final void loadPhotos() {
        // The folder path is resolved on the calling thread; only the folder read runs in the new
        // thread.
        String wpFolder = LayoutLibManager.getLayoutManager(getActivity()).getWpFolderPath();
        new PhotoLoadThread(this, wpFolder).start();
    }

    public static class RefreshReceiver extends BroadcastReceiver {
        final PhotoFragmentLayoutlib fragment;

        public RefreshReceiver(PhotoFragmentLayoutlib fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("photo_reflesh_action")) {
                // The reload waits 1000 ms. new Handler() binds to the looper of the thread that
                // calls onReceive, which is the main thread for a receiver registered through
                // registerReceiver without a handler.
                new Handler().postDelayed(new RefreshDelayRunnable(this), 1000);
            }
        }
    }

    /**
     * Spacing between the items of the two-column grid
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        final PhotoFragmentLayoutlib fragment;
        private int spacing;

        public SpaceItemDecoration(PhotoFragmentLayoutlib fragment, int space) {
            this.fragment = fragment;
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Views that have no adapter position, such as ones being removed, get -1 and keep the
            // offsets passed in.
            int position = parent.getChildAdapterPosition(view);
            if (position >= 0) {
                // Even positions are the left column and odd positions the right column. With
                // spacing 8, a left item gets 8 on its left, and a right item gets 8 on its left
                // and 8 on its right. The result is one spacing on each outer edge and one spacing
                // in the middle gap.
                if (position % 2 == 0) {
                    outRect.left = spacing;
                    outRect.top = spacing;
                    // No bottom offset is set; the top offset of the next row supplies the
                    // vertical gap.
                    outRect.bottom = 0;
                    outRect.right = 0;
                } else {
                    outRect.left = spacing;
                    outRect.top  = spacing;
                    outRect.bottom = 0;
                    outRect.right = spacing;
                }
            }
        }
    }
}
