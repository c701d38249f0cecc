/*
 * Builds a horizontal list of filter entries for the host activity and keeps a downscaled copy of
 * the host's source bitmap along with a small thumbnail cache. onCreateView inflates the layout
 * and has initList attach an adapter built from a fixed id list. buildFilters turns each id into
 * an icon and a name through a resource naming pattern. onActivityCreated then scales the source
 * bitmap once. onDestroyView empties the cache and drops the scaled copy, so the next view starts
 * fresh.
 */
package com.nordetix.nocrop.fragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.NoCropFilter;

import it.sephiroth.android.library.widget.HListView;

import java.io.IOException;

import org.json.JSONException;

public class FilterListFragment extends Fragment {

	private HListView filterListView;
	private FilterAdapter adapter;
	/**
	 * sizeOf is not overridden, so the limit of 10 counts entries: at most ten thumbnails, keyed
	 * by Integer.
	 */
	LruCache<Integer,Bitmap> thumbnailCache=new LruCache<Integer,Bitmap>(10);
	/**
	 * Set once by loadScaledBitmap and reset to null by recycle, which lets the next
	 * loadScaledBitmap call scale again.
	 */
	Bitmap scaledBitmap;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private void loadScaledBitmap() {
		// The host activity must implement LightFilterHost, or this cast throws.
		Bitmap source=((LightFilterHost)getActivity()).getSourceBitmap();
		if(source!=null&&scaledBitmap==null){
			float sourceWidth=source.getWidth();
			int sourceHeight=source.getHeight();
			// sourceWidth is a float, so this is a float ratio. For 800x400 it is 2.0, giving
			// 200x100. For 400x800 it is 0.5, giving (int)(200*0.5)=100 by 200. For a square,
			// width and height both come out as 200.
			float widthHeightDegree=sourceWidth/sourceHeight;
			int targetWidth=sourceWidth>sourceHeight?200:(int)(200*widthHeightDegree);
			int targetHeight=widthHeightDegree>1?(int)(targetWidth/widthHeightDegree):200;
			scaledBitmap=Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = inflater.inflate(R.layout.activity_filterlist,
				container, false);

		filterListView = (HListView) contentView
				.findViewById(R.id.filterListView);
		// If either exception is thrown, only the stack trace is printed and the inflated view is
		// still returned.
		try {
			initList(filterListView);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the scaled bitmap is not yet set while initList builds the
		// adapter.
		loadScaledBitmap();
	}

	private void initList(HListView filterListView) throws IOException, JSONException {

		adapter = new FilterAdapter(this, getActivity(), createFilters());
		filterListView.setAdapter(adapter);
		filterListView.setOnItemClickListener(new FilterClickListener(this));
	}

	private NoCropFilter[] createFilters() {
		// The array order is the list order shown to the user, and each id becomes part of a
		// resource name in buildFilters.
		int [] filterIds={
				0,
				93,
				10008,
				128,
				
				59,
				6,
				50,
				2,
				
				7,
				81,
				23,
				133,
				
				78,
				96,
				147,
				
				10000,
				10001,
				
				10002,
				10003,
				10004,
								
				10005,
				10006,
				10007
				
		};
		return buildFilters(filterIds);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		recycle();
	}

	private void recycle() {
		Log.e("filter", "recyled");
		thumbnailCache.evictAll();
		scaledBitmap=null;
	}

	private NoCropFilter[] buildFilters(int[] filterIds) {
		NoCropFilter[] filters=new NoCropFilter[filterIds.length];
		String pkgName=getActivity().getPackageName();
		for(int i=0;i<filters.length;i++){
			// For id 93 this gives "com_nordetix_filter_93", which is looked up as both a drawable
			// and a string in the app package.
			String templetId="com_nordetix_filter_"+filterIds[i];
			int iconResId=getResources().getIdentifier(templetId, "drawable",pkgName);
			int nameResId=getResources().getIdentifier(templetId, "string",pkgName);
			// getIdentifier returns 0 when no resource has that name, so a missing icon or name
			// falls back to the camera icon or the original-filter label.
			if(iconResId==0){
				iconResId=R.drawable.ic_camera;
			}
			if(nameResId==0){
				nameResId=R.string.filter_original;
			}
			filters[i]=new NoCropFilter(filterIds[i],iconResId,nameResId);
		}
		return filters;
	}

}
