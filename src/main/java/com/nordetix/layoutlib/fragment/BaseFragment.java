/*
 * Abstract support-library Fragment base whose one addition is a check for a host activity that is
 * detached or finishing.
 */
package com.nordetix.layoutlib.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * <p/>
 * 功      能：fragment抽象基类
 * <p/>
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected boolean isActivityUnavailable() {
        return getActivity() == null || getActivity().isFinishing();
    }

}
