/*
 * Shows the images stored in a background category's local directory as a horizontal thumbnail
 * list, and lets the user apply one as the background and blur it with a seek bar. newInstance
 * lists the directory, leaving out preview.png, and passes the paths and a starting blur radius
 * through the arguments Bundle. onCreate reads them back to build the adapter, so it must run
 * before onCreateView, which hands the adapter and listener to the views. The hosting activity
 * receives choices only if it implements BlurFragmentListener. Otherwise taps and seek bar
 * releases change nothing outside this fragment.
 */
package com.nordetix.nocrop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FullImageBgCate;
import com.nordetix.nocrop.widget.ToastAttentionSeekBar;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;

public class BackgroundBlurFragment extends Fragment implements SeekBar.OnSeekBarChangeListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	private BlurFragmentListener listener;
	private int blurRadius;
	private LocalImageAdapter adapter;
	
	private String selectedPath;
	
	
	private ToastAttentionSeekBar seekBar;
	private View seekBarContainer;
	
	/**
	 * Returns null, not an empty fragment, when the directory is missing, is not a directory,
	 * cannot be listed or holds only preview.png, so callers must check the result.
	 */
	public static final Fragment newInstance(FullImageBgCate category, int blurRadius){
		
		File dir = category.getLocalDir();
		Fragment f = null;
		
		if(dir.exists() && dir.isDirectory()){
			
			File[] imgs = dir.listFiles(new PreviewExcludeFilter());
			
			
			if(imgs != null && imgs.length > 0){
				
				f = new BackgroundBlurFragment();
				
				String[] paths = new String[imgs.length];
				
				for(int i=0; i<paths.length; i++){
					paths[i] = imgs[i].getPath();
				}
				
				Bundle bundle = new Bundle();
				bundle.putStringArray("param_key_paths", paths);
				bundle.putInt("param_key_blur", blurRadius);
				
				f.setArguments(bundle);
				
			}
		}
		
		return f;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle arg = getArguments();
		
		// Set only here, so onItemClick always restores the seek bar to the radius given to
		// newInstance.
		blurRadius = arg.getInt("param_key_blur");
		
		String[] paths = arg.getStringArray("param_key_paths");
		
		adapter = new LocalImageAdapter(this, getActivity(), paths);
		
		// Stays null when the activity does not implement the interface. The click and seek bar
		// callbacks check for null before using it.
		if(getActivity() instanceof BlurFragmentListener){
			listener = (BlurFragmentListener)getActivity();
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_background_blur, container, false);
		initViews(v);
		return v;
	}
	
	private void initViews(View v){
		
		v.findViewById(R.id.mosaic_btn).setOnClickListener(this);
		seekBarContainer = v.findViewById(R.id.bottom_seekbar_container);
		seekBar = (ToastAttentionSeekBar)seekBarContainer.findViewById(R.id.blur_seekbar);
		// The blur radius on the seek bar runs from 0 to 25.
		seekBar.setMax(25);
	
		seekBar.setOnSeekBarChangeListener(this);
		// The activity listener is also given to the seek bar's own progress listener, next to the
		// standard listener set above.
		seekBar.setOnProgressChangeListener(listener);
		
		HListView listView = (HListView)v.findViewById(R.id.preview_listview);
		listView.setChoiceMode(HListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	/**
	 * Blur is sent only when the user releases the thumb, so dragging does not re-render on every
	 * step.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if(listener != null){
			listener.updateImageBackground(seekBar.getProgress());
		}
	}


	@Override
	public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent,
			View view, int position, long id) {
		String path = (String) parent.getAdapter().getItem(position);
			
		// A new path is applied unblurred, with radius 0, and remembered. Tapping the image that
		// is already selected re-applies the stored blur radius instead.
		if(!path.equals(selectedPath)){
			if(listener != null){
				listener.applyImageBackground(path, 0);
			}
			selectedPath = path;
		}else{
			if(listener != null){
				listener.updateImageBackground(blurRadius);
			}
		}
		
		// In both cases the seek bar then shows blurRadius, even when the image was just applied
		// at radius 0.
		seekBar.setProgress(blurRadius);  //restore blur radius
		
		// The blur controls are made visible once an image has been picked.
		seekBarContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		
		// The mosaic button asks the host to set up its menu again.
		if(listener != null){
			listener.setupMenu();
		}
	}

}
