/*
 * Inflates the layout named by getLayoutId and hands the root to initView before returning it. The
 * attached Context is kept for subclasses, which use it from initView onward.
 */
package com.nordetix.doubleexposurelib.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected Context context;

    /**
     * 返回Fragment对应的布局id
     */
    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // false keeps the view out of the container here, because the fragment manager adds it
        // itself.
        View contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView);
        return contentView;
    }

    protected void initView(View contentView) {

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }
}
