/*
 * Shows a grid of fonts to choose from. Local fonts from FontStickerDatabase appear at once, while
 * downloaded fonts are passed to FontTypefaceLoadTask on a background thread. Item taps go to
 * SwitchFontItemClickListener, and the host's TypefaceSelectListener is kept when the activity
 * implements it. The loader thread is interrupted when the fragment detaches.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.adapter.FontTextAdapter;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.database.FontStickerDatabase;

import java.util.ArrayList;

/**
 * 切换字体
 */
public class SwitchFontFragment extends Fragment {
	TypefaceSelectListener listener;
	FontTextAdapter adapter;
	private GridView fontGrid;

	private Thread loadThread;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof TypefaceSelectListener) {
			listener = (TypefaceSelectListener) activity;
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.switch_font_list, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {

		// Both database queries run on the calling thread during view creation.
		ArrayList<FontBean> localFonts = FontStickerDatabase.getFontStickerDatabase(view.getContext()).findFontsByLocalState(true);
		ArrayList<FontBean> onlineFonts = FontStickerDatabase.getFontStickerDatabase(view.getContext()).findFontsByDownloadState(true);
		fontGrid = (GridView) view.findViewById(R.id.lv_switch_font);
		adapter = new FontTextAdapter(view.getContext(),true);
		fontGrid.setAdapter(adapter);
		// Local fonts are added and shown before the background thread starts.
		adapter.addFonts(localFonts);
		adapter.notifyDataSetChanged();

		// The thread is kept in a field so onDetach can interrupt it.
		loadThread = new Thread(new FontTypefaceLoadTask(this, onlineFonts, view));
		loadThread.start();

		fontGrid.setOnItemClickListener(new SwitchFontItemClickListener(this));

	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (loadThread != null) {
			// Interrupting only sets a flag; the task stops only if it checks the flag or is
			// blocked in an interruptible call.
			loadThread.interrupt();
		}
	}
}
