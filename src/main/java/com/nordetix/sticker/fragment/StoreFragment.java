/*
 * Runs the sticker store screen for one store type. It loads the category catalogue, lists the
 * categories not yet on disk, and records downloads and removals until the user leaves.
 * onViewCreated sets up the action bar and pull-to-refresh, then starts a StickerLoader load.
 * onCatesLoaded hands the result to showCates, which builds the list and raises the stored max
 * shown id. Preview taps and the manager menu item both open activities for result; those results
 * update downloadedCates, removedCates and the adapter. finishWithResult returns the collected
 * lists to the host activity.
 */
package com.nordetix.sticker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.sticker.R;
import com.nordetix.sticker.activity.CatePreviewActivity;
import com.nordetix.sticker.activity.ManagerActivity;
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.bean.StickerCateFactory;
import com.nordetix.sticker.data.StickerDataStore;
import com.nordetix.sticker.loader.StickerLoadListener;
import com.nordetix.sticker.loader.StickerLoader;
import com.nordetix.sticker.util.StickerCateChecker;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends Fragment implements
        OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, StickerLoadListener {

    /**
     * Set in onAttach only when the activity implements OnBackListener; otherwise the back-to-view
     * request is dropped.
     */
    private OnBackListener callback;

    /**
     * The type is stored in the arguments; loadStoreData reads it with a default of 0 and uses it
     * to pick the data store and the loader.
     */
    public static final Fragment newInstance(int type) {
        Fragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putInt("param_key_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private ListView listView;
    private StickerDataStore storeData;
    private SwipeRefreshLayout refreshLayout;
    private StickerCateAdapter adapter;

    /**
     * Cates downloaded in this session, newest first; sent back as
     * "result_key_downloaded_stickers".
     */
    private ArrayList<StickerCate> downloadedCates = new ArrayList<StickerCate>();
    /**
     * Cates deleted through ManagerActivity in this session; sent back as
     * "result_key_removed_stickers".
     */
    private ArrayList<StickerCate> removedCates = new ArrayList<StickerCate>();
    /**
     * Cates already on disk when the catalogue was shown; they are kept out of the list and out of
     * the reported downloads.
     */
    private ArrayList<StickerCate> localCates = new ArrayList<StickerCate>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnBackListener) {
            this.callback = (OnBackListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupRefresh(View v) {
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.srl_store);
        refreshLayout.setColorSchemeColors(Color.parseColor("#389e86"), Color.parseColor("#57c6ab"),
                Color.parseColor("#87e9d2"), Color.parseColor("#aef8e6"));
        refreshLayout.setOnRefreshListener(this);
    }

    private int type;
    private long loadStartTime;

    /**
     * Needs refreshLayout, so setupRefresh must run first. The fragment is added as a listener
     * before load() is called, so a result delivered during load still reaches onCatesLoaded;
     * onDestroy removes the listener again.
     */
    private void loadStoreData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = getArguments().getInt("param_key_type", 0);
        }
        storeData = StickerCateFactory.getDataStore(type);
        StickerLoader loader = StickerLoader.getInstance(getActivity(), type);
        loader.addListener(this);
        loader.load();

        loadStartTime = System.currentTimeMillis();
        refreshLayout.setRefreshing(true);
    }

    /**
     * A cate whose id exceeds the stored max shown id gets the "new" badge, and the highest such
     * id becomes the new stored max. With a stored max of 5 and cates 3, 6 and 8 not on disk, cate
     * 3 is shown, 6 and 8 are new, and 8 is saved, so next time none of them is badged. Cates with
     * files on disk go to localCates and never affect the max.
     */
    private void showCates(View container, List<StickerCate> cates) {
        List<StickerCate> adapterCates = new ArrayList<StickerCate>();
        int localMaxId = storeData.getMaxShownId(getActivity().getApplicationContext());
        Log.e("STORE", "" + (System.currentTimeMillis() - loadStartTime));
        int newMaxId = 0;
        for (StickerCate cate : cates) {
            if (!StickerCateChecker.hasStickerFiles(cate)) {
                // a cate whose id is above the stored max id is marked as new
                int cateId = cate.getId();
                cate.setShown(cateId <= localMaxId);
                adapterCates.add(cate);
                if (cateId > localMaxId) {
                    if (cateId > newMaxId) {
                        newMaxId = cateId;
                    }
                }
            } else {
                // cates already on disk are kept aside and left out of the list
                localCates.add(cate);
            }
        }
        Log.e("STORE", "load time use is " + (System.currentTimeMillis() - loadStartTime));

        listView = (ListView) container.findViewById(R.id.lv_sticker_cate);
        // The adapter works on adapterCates, the cates not on disk; later removeCate and addCates
        // edit that list.
        adapter = new StickerCateAdapter(getActivity(), adapterCates);
        listView.setAdapter(adapter);
        listView.setEmptyView(container.findViewById(R.id.empty));
        listView.setOnItemClickListener(this);
        // newMaxId is still 0 when no cate is new, so the stored value is only ever raised here.
        if (newMaxId > localMaxId) {
            storeData.setMaxShownId(getActivity().getApplicationContext(), newMaxId);
        }
    }

    /**
     * Opens the preview with request code 10000, which onActivityResult handles. The badge is
     * hidden directly in the tapped row and the cate is marked shown, so a later rebind of the row
     * keeps the badge hidden.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        StickerCate cate = (StickerCate) parent.getAdapter().getItem(position);
        CatePreviewActivity.startForResult(this, type, cate,
                10000);
        if (!cate.isShown()) {
            hideNewTag(v, cate);
            cate.setShown(true);
        }
    }

    private void hideNewTag(View view, StickerCate cate) {
        if (view != null) {
            // The tag key matches the one StickerCateAdapter.getView set on this row's badge.
            View tag = view.findViewWithTag(StickerCateAdapter.newTagKey(cate.getId()));
            if (tag != null) {
                tag.setVisibility(View.GONE);
            }
        }
    }

    public void onClick(View v) {

    }

    @Override
    public void onCatesLoaded(List<StickerCate> cates) {
        Log.e("STORE", "" + (System.currentTimeMillis() - loadStartTime));
        refreshLayout.setRefreshing(false);
        // A null or empty result only stops the spinner and leaves any current list unchanged.
        if (cates != null && cates.size() > 0) {
            showCates(rootView, cates);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the loader for this type, so it stops calling back into a destroyed
        // fragment.
        StickerLoader.getInstance(getActivity(), type).removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resets the stored last-update time to 0 before reloading; the new result arrives in
        // onCatesLoaded, which stops the spinner and rebuilds the list.
        storeData.setLastUpdateTime(getActivity(), 0L);
        StickerLoader.getInstance(getActivity(), type).load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 10000 is the preview request from onItemClick. The downloaded cate leaves the list,
            // and an extra "result_key_back_to_view" asks the host to go back to the view.
            if (10000 == requestCode) {
                StickerCate downloadedCate = (StickerCate) data
                        .getSerializableExtra("result_key_downloaded_sticker_cate");
                markCateDownloaded(downloadedCate);

                if (data.hasExtra("result_key_back_to_view")) {
                    if (callback != null) {
                        callback.onBackToView();
                    }
                }
            } else if (10001 == requestCode) {
                @SuppressWarnings("unchecked")
                List<StickerCate> removedCates = (List<StickerCate>) data
                        .getSerializableExtra("result_key_removed_sticker_cates");
                markCatesRemoved(removedCates);
            }
        }
    }

    private View rootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so onCatesLoaded, which receives no view, can build the list; onDestroyView sets it
        // back to null.
        rootView = view;
        setHasOptionsMenu(true);
        // onCreateOptionsMenu picks its menu resource from the hasSupportActionBar flag that
        // setupActionBar sets.
        setupActionBar();
        setupRefresh(view);
        loadStoreData();
    }

    /**
     * Removal cancels an earlier download in this session. A cate deleted after being downloaded
     * leaves downloadedCates, joins removedCates, and is listed again by the adapter.
     */
    private void markCatesRemoved(List<StickerCate> removedCates2) {
        removedCates.addAll(removedCates2);
        downloadedCates.removeAll(removedCates2);
        if (adapter != null) {
            adapter.addCates(removedCates2);
        }
    }

    /**
     * The reverse of markCatesRemoved: re-downloading a cate that was removed earlier drops it
     * from removedCates, so the result reports only the download.
     */
    private void markCateDownloaded(StickerCate downloadedCate) {
        this.downloadedCates.add(0, downloadedCate);
        removedCates.remove(downloadedCate);
        if (adapter != null) {
            adapter.removeCate(downloadedCate);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button finishes the activity with the collected changes; the manager item opens
        // ManagerActivity with request code 10001.
        if (id == android.R.id.home) {
            finishWithResult();
        } else if (id == R.id.item_manager) {
            ManagerActivity.startForResult(this,
                    10001, type);
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    private boolean hasSupportActionBar = false;

    private void setupActionBar() {
        Activity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            hasSupportActionBar = true;
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            actionBar.setTitle(R.string.com_nordetix_sticker_page_title_store);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        } else if (activity instanceof Activity) {
            android.app.ActionBar actionBar = activity.getActionBar();
            actionBar.setTitle(R.string.com_nordetix_sticker_page_title_store);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_store, container,
                false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        int resMenu = R.menu.menu_sticker_store;
        // The v7 menu resource is used with AppCompatActivity hosts, matching the support action
        // bar configured in setupActionBar.
        if (hasSupportActionBar) {
            resMenu = R.menu.menu_sticker_store_v7;
        }
        inflater.inflate(resMenu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Cates that were already on disk when the list loaded are dropped from downloadedCates before
     * counting. With downloads [A, B] and A in localCates, only B is returned. With no downloads
     * and no removals, the activity result is RESULT_CANCELED. Image loading is stopped before the
     * activity finishes.
     */
    public void finishWithResult() {
        final int downloadSize;
        final int deleteSize;

        downloadedCates.removeAll(localCates);
        downloadSize = downloadedCates.size();

        deleteSize = removedCates.size();

        if (deleteSize > 0 || downloadSize > 0) {
            Intent result = new Intent();
            if (downloadSize > 0) {
                result.putExtra("result_key_downloaded_stickers",
                        downloadedCates);
            }
            if (deleteSize > 0) {
                result.putExtra("result_key_removed_stickers", removedCates);
            }
            getActivity().setResult(Activity.RESULT_OK, result);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        ImageLoader.getInstance().stop();
        getActivity().finish();
    }
}
