/*
 * Base fragment for screens with a title bar, a back button and a toolbar layout. Subclasses call
 * initViews and initToolbar with their inflated view and may override onContentReady. The attached
 * activity is kept so network state can be read from its system services.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.nordetix.nocrop.R;

public class WatermarkGalleryFragment extends Fragment {
    protected Activity activity;
    protected RelativeLayout titleBar;
    protected RelativeLayout toolbarLayout;
    protected ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for isNetworkAvailable, which needs the activity to be attached first.
        this.activity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void initViews(View view) {
        titleBar = (RelativeLayout) view.findViewById(R.id.title_bar);
        backButton = (ImageButton) view.findViewById(R.id.btn_back);
        // The title bar layout must contain btn_back, or this line throws a NullPointerException.
        backButton.setOnClickListener(new WatermarkRefreshClickListener(this));
    }

    protected void initToolbar(View view) {
        toolbarLayout = (RelativeLayout) view.findViewById(R.id.toolbar_layout);
    }

    protected void onContentReady() {
    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false when there is no active network; otherwise it reports whether that network
        // is available.
        return null != info ? info.isAvailable() : false;
    }

    /**
     * Gives the same result as isNetworkAvailable.
     */
    protected boolean checkNetwork() {
        if (!isNetworkAvailable()) {
            return false;
        }
        return true;
    }
}
