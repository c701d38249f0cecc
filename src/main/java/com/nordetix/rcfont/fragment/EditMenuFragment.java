/*
 * Provides a menu panel whose four clickable views forward one to one to the host activity's
 * EditCallback: ll_photo to onBack, ll_camera to onSave, btn_pop_img to onShare and btn_pop_text
 * to onClose. At creation the panel is sized to the full screen width, and to the screen height
 * minus the status bar and 0.8 of the screen width. With no EditCallback host, the clicks do
 * nothing.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.bean.EditCallback;
import com.nordetix.rcfont.download.DensityUtil;

/**
 * 下拉菜单
 */
public class EditMenuFragment extends Fragment implements OnClickListener {

	/**
	 * Null unless the host activity implements EditCallback; each click checks it.
	 */
	private EditCallback listener;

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
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.activity_edit_menu_fontlib, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {

		view.findViewById(R.id.ll_photo).setOnClickListener(this);
		view.findViewById(R.id.ll_camera).setOnClickListener(this);
		view.findViewById(R.id.btn_pop_img).setOnClickListener(this);
		view.findViewById(R.id.btn_pop_text).setOnClickListener(this);

		RelativeLayout wrapLayout = (RelativeLayout) view.findViewById(R.id.ll_menu);
		/**
		 * 适配
		 */
		int statusbarHeight = DensityUtil.getStatusBarHeight(view.getContext());
		// For example, a 1080 px wide screen gives 864 px; with a 1920 px height and a 60 px
		// status bar, menuHeight is 1920 - (60 + 864) = 996 px.
		int menuwarpHeight = (int) (DensityUtil.getScreenWidth(view.getContext()) * 0.8f);
		int menuHeight = DensityUtil.getScreenHeight(view.getContext()) - (statusbarHeight + menuwarpHeight);
		ViewGroup.LayoutParams params = wrapLayout.getLayoutParams();
		params.width = DensityUtil.getScreenWidth(view.getContext());
		params.height = menuHeight;
		wrapLayout.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id; ids other than the four wired in initViews are ignored.
		if (v.getId() == R.id.ll_photo) {
			if (listener != null) {
				listener.onBack();
			}
		} else if (v.getId() == R.id.ll_camera) {
			if (listener != null) {
				listener.onSave();
			}
		} else if (v.getId() == R.id.btn_pop_img) {
			if (listener != null) {
				listener.onShare();
			}
		} else if (v.getId() == R.id.btn_pop_text) {
			if (listener != null) {
				listener.onClose();
			}
		}
	}

}
