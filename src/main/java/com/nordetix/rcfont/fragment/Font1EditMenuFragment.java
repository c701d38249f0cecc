/*
 * Shows a menu bar with back and save actions above a list of font entries. The adapter is created
 * in onCreate, so it exists before onCreateView binds it to the list. FontListLoadTask is given
 * this fragment and the root view and runs on the shared TaskExecutor, and
 * FontMenuItemClickListener receives the fragment to handle item taps. Back and save clicks go to
 * the activity's EditCallback when there is one.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.adapter.FontTextAdapter;
import com.nordetix.rcfont.bean.EditCallback;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.download.DensityUtil;
import com.nordetix.rcfont.download.TaskExecutor;

import java.util.ArrayList;

/**
 * 下拉菜单
 */
public class Font1EditMenuFragment extends Fragment implements OnClickListener {
	/**
	 * These package-private fields can be reached by other classes in this package, such as the
	 * load task and the item listener.
	 */
	EditCallback listener;
	FontTextAdapter adapter;
	private ListView listView;
	ArrayList<FontBean> fonts;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof EditCallback) {
			listener = (EditCallback) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity is available here because onCreate runs after onAttach.
		adapter = new FontTextAdapter(this.getActivity(), true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.activity_font1edit_menu_lib, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {

		// The task is queued before the list is bound to the adapter, so its work may start while
		// the rest of initViews is still running.
		TaskExecutor.getInstance().execute(new FontListLoadTask(this, view));

		listView = (ListView) view.findViewById(R.id.lv_rc_text);
		listView.setAdapter(adapter);
		view.findViewById(R.id.ll_photo).setOnClickListener(this);
		view.findViewById(R.id.ll_camera).setOnClickListener(this);

		LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.ll_menubar);
		ViewGroup.LayoutParams params = linearlayout.getLayoutParams();
		// The bar height depends on density: below 160 dpi it is 25 dp, from 160 to 240 dpi it is
		// 35 dp, and above 240 dpi the layout's own height is kept. dip2px converts the dp value
		// to pixels.
		if (DensityUtil.getDensityDpi(this.getActivity()) < 160) {
			params.height = DensityUtil.dip2px(getActivity(), 25.0f);
		} else if (DensityUtil.getDensityDpi(this.getActivity()) <= 240) {

			params.height = DensityUtil.dip2px(getActivity(), 35.0f);
		}
		linearlayout.setLayoutParams(params);
		listView.setOnItemClickListener(new FontMenuItemClickListener(this));

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_photo) {
			if (listener != null) {
				listener.onBack();
			}
		} else if (v.getId() == R.id.ll_camera) {
			if (listener != null) {
				listener.onSave();
			}
		}
	}
}
