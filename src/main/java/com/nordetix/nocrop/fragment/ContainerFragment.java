/*
 * Base fragment that reads an optional "container" id in onCreate and provides empty click
 * handlers for plain views, platform AdapterView lists and HListView lists. Subclasses override
 * only the handlers they need.
 */
package com.nordetix.nocrop.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

@SuppressLint("ValidFragment")
public class ContainerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        it.sephiroth.android.library.widget.AdapterView.OnItemClickListener {

	/**
	 * Returns the animator from the superclass; the loaded animator is not used, and any exception
	 * from loading nextAnim (for example an id of 0) is swallowed so a transition cannot crash
	 * here.
	 */
	@Override
	public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
		Animator animator = super.onCreateAnimator(transit, enter, nextAnim);
		try {
			AnimatorInflater.loadAnimator(getActivity(), nextAnim);
		} catch (Exception e) {
		}
		return animator;
	}

    /**
     * Stays 0 when the argument is absent.
     */
    private int containerId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * Called from onCreate, so overriding subclasses get their arguments read before views are
     * created.
     */
    protected void readArguments() {
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey("container")) {
			containerId = arguments.getInt("container");
		}
	}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
