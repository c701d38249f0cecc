/*
 * Shows a fixed-height horizontal list of edit operations whose contents depend on the
 * centerInside flag. newInstance puts the flag in the arguments and onCreate reads it. setUpList
 * picks the full operation set when the flag is true and the no-matrix set otherwise.
 * EditOperationClickListener later rewrites the flag, the adapter's array and the toggle icon,
 * reading both fields here directly.
 */
package com.nordetix.nocrop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.EditOperation;

import it.sephiroth.android.library.widget.HListView;

public class EditOperationFragment extends Fragment {
	
	public static final Fragment newInstance(boolean centerInside) {
    	Bundle arguments = new Bundle();
    	arguments.putBoolean("is_center_inside", centerInside);
    	Fragment fragment = new EditOperationFragment();
    	fragment.setArguments(arguments);
    	return fragment;
    }
	
	/**
	 * Shared with EditOperationAdapter and EditOperationClickListener; stays false when the
	 * argument is absent.
	 */
	boolean centerInside = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		centerInside = getArguments().getBoolean("is_center_inside", false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		HListView listView = (HListView) inflater.inflate(R.layout.fragment_horizontal_list, container, false);
		// The height comes from the option_list_height dimension rather than from the inflated
		// layout.
		listView.setLayoutParams(new HListView.LayoutParams(HListView.LayoutParams.MATCH_PARENT, 
				getResources().getDimensionPixelSize(R.dimen.option_list_height)));
		setUpList(listView);
		return listView;
	}
	
	private void setUpList(HListView listView) {
		adapter = new EditOperationAdapter(this, getActivity());
		if (centerInside) {
			adapter.setOperations(EditOperation.getEditOperations());
		} else {
			adapter.setOperations(EditOperation.getNoMatrixEditOperations());
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EditOperationClickListener(this));
	}
	
	/**
	 * Created in setUpList, so it is null until onCreateView has run.
	 */
	EditOperationAdapter adapter;
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	final int getToggleIconResId() {
		// A true centerInside gives the original icon, false gives the square one.
		return centerInside ? R.drawable.ic_edit_op_original : R.drawable.ic_edit_op_square;
	}
	
}
