/*
 * Shows a sticker grid in a panel whose height is the screen height minus 0.8 of the screen width
 * and the status bar. The grid adapter is created in initViews and attached before
 * MaterialLoadTask starts on a new thread with this fragment. MaterialItemClickListener handles
 * taps. createLocalMaterials builds two local entries, and the host's FontSelectListener is kept
 * when the activity implements one.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.adapter.FontTextAdapter2;
import com.nordetix.rcfont.bean.MaterialBean;
import com.nordetix.rcfont.download.DensityUtil;

import java.util.ArrayList;

/**
 * 切换贴纸
 */
public class MaterialFragment extends Fragment {
	private GridView gridView;
	FontTextAdapter2 adapter;
	/**
	 * Package-private, and null unless the host implements FontSelectListener.
	 */
	FontSelectListener mFontSelectListener;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof FontSelectListener) {
			mFontSelectListener = (FontSelectListener) activity;
		}
	}
	
    /**
     * Returns a fresh list on each call with two local entries: id -1 named ic_local_material00
     * and id -2 named ic_local_material01.
     */
    final ArrayList<MaterialBean> createLocalMaterials(){
	  ArrayList<MaterialBean> array = new ArrayList<MaterialBean>();
	  MaterialBean materialBean_1 = new MaterialBean();
	  materialBean_1.setId(-1);
	  materialBean_1.setLocal(true);
	  materialBean_1.setLocalResName("ic_local_material00");
	  array.add(materialBean_1);
	  
	  MaterialBean materialBean_2 = new MaterialBean();
	  materialBean_2.setId(-2);
	  materialBean_2.setLocal(true);
	  materialBean_2.setLocalResName("ic_local_material01");
	  array.add(materialBean_2);
	  
	  return array;
  }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.switch_material_list, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View parent) {

		 LinearLayout wrapLayout = (LinearLayout)parent.findViewById(R.id.ll_material_content);
		/**
		 * 适配
		 */
		int statusbarHeight = DensityUtil.getStatusBarHeight(parent.getContext());
		ViewGroup.LayoutParams params = wrapLayout.getLayoutParams();
		params.width = DensityUtil.getScreenWidth(parent.getContext());
		// For example, a 720x1280 screen with a 50 px status bar gives 1280 - 576 - 50 = 654 px.
		params.height =(int)( DensityUtil.getScreenHeight(parent.getContext())-params.width*0.8 - statusbarHeight);
		wrapLayout.setLayoutParams(params);
		
		gridView = (GridView) parent.findViewById(R.id.lv_switch_material);
		adapter = new FontTextAdapter2(parent.getContext());
		
		gridView.setAdapter(adapter);
		
		// Loading starts only after the adapter is set on the grid.
		loadMaterials();

		gridView.setOnItemClickListener(new MaterialItemClickListener(this));

	}

	/**
	 * Each call starts a new thread that is not kept in any field.
	 */
	private void loadMaterials() {
		new Thread(new MaterialLoadTask(this)).start();
	}
}
