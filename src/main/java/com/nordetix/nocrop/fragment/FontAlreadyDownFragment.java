/*
 * Shows the fonts already downloaded, in a grid. On attach it registers with the FontActivity
 * under slot 1. The adapter is built in onCreate, the toolbar title and grid are set up in
 * onCreateView, and a FontAlreadyDownLoader is started in onActivityCreated. addFont appends each
 * new font, refreshes the adapter and hides the toolbar layout once any font is present.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.FontActivity;
import com.nordetix.nocrop.bean.FontBean;

import java.util.ArrayList;

public class FontAlreadyDownFragment extends WatermarkGalleryFragment{
	
	private GridView gridView;
	ArrayList<FontBean> fontList = new ArrayList<FontBean>();
	FontAdapter adapter ;
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws unless the host is a FontActivity; FontUnDownloadFragment registers under slot 0.
		FontActivity mActivity = (FontActivity)this.activity;
		mActivity.registerFragment(1,this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate rather than with the view, so it already exists for addFont and for
		// the grid in onCreateView.
		adapter = new FontAdapter(this);
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rt = inflater.inflate(R.layout.fragment_fontchoose_already, container, false);
		// Must run before the next line, which reads toolbarLayout.
		initToolbar(rt);
		((TextView)toolbarLayout.findViewById(R.id.topbar_title_tv)).setText(getResources().getString(R.string.font_downloaded));
		gridView = (GridView) rt.findViewById(R.id.gridview);
		gridView.setAdapter(adapter) ;
		return rt;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FontAlreadyDownLoader fontAlreadyDownLoader = new FontAlreadyDownLoader(this);
		fontAlreadyDownLoader.execute();
	}
	
	public void addFont(FontBean font) {
		// Duplicates are skipped according to FontBean's equals, so a font already in the list
		// adds nothing and triggers no refresh.
		if(!fontList.contains(font)){
			fontList.add(font);
			adapter.notifyDataSetChanged();
			// toolbarLayout can still be null when no view has been created yet.
			if(toolbarLayout!=null){
				toolbarLayout.setVisibility(View.GONE);
			}
		}
	}
	
}
