/*
 * Shows a horizontal list of filters built from a fixed set of numeric ids. Each id is turned into
 * an icon and name resource by a naming pattern, with defaults when a resource is missing. The
 * host activity must implement LightFilterHost; after the activity is created, its source bitmap
 * is shrunk once into scaledBitmap. The cache and scaled bitmap are dropped when the view is
 * destroyed.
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

public class LightFilterListFragment extends Fragment {

    public static final int[] FILTER_ICONS = new int[]{
            R.drawable.selector_filter_icon0,
            R.drawable.selector_filter_icon2,
            R.drawable.selector_filter_icon3,
            R.drawable.selector_filter_icon4,
            R.drawable.selector_filter_icon5,
            R.drawable.selector_filter_icon1,
    };

    private Bitmap scaledBitmap;
    /**
     * LruCache with the default sizeOf counts entries, so it holds at most 10 bitmaps.
     */
    private LruCache<Integer, Bitmap> thumbnailCache
                    = new LruCache<Integer, Bitmap>(10);
    private HListView filterList;
    private LightFilterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Scales so the longer side is 200 px, keeping aspect. Example: 1600x1200 gives 200x150 and
     * 1200x1600 gives 150x200. Runs only while scaledBitmap is null, so it happens once per view.
     */
    private void prepareBitmap() {
    	Bitmap srcBitmap = ((LightFilterHost)getActivity()).getSourceBitmap();
    	if(srcBitmap != null) {
    		if(scaledBitmap == null) {
    			float ratio = srcBitmap.getWidth() / (float)srcBitmap.getHeight();
    			int width = 200;
    			if(ratio > 1) {
    				width = 200;
    			} else {
    				width = (int) (200 * ratio);
    			}
    			int height = ratio > 1 ? (int) (width / ratio) : 200;
    			scaledBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, true); 
    		}
    	}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_light_filter_list, container, false);
        filterList = (HListView) rootView.findViewById(R.id.lv_filters);
		// Setup exceptions are only logged; the view is returned even without a working list.
		try {
			setupList(filterList);
	    } catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// Runs after onCreateView, so the list and adapter already exist when the thumbnail source
    	// is prepared.
    	prepareBitmap();
    }
	private void setupList(HListView listView) throws IOException, JSONException {
		adapter = new LightFilterAdapter(this, getActivity(), getFilters());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FilterItemClickListener(this));
	}
	private NoCropFilter[] getFilters() {
		// Each value is used both as the filter id and to build its resource names.
		int[] filterResIds = new int[] {0, 239, 244, 218, 246, 233};
		return buildFilters(filterResIds);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		releaseCache();
	}
	private void releaseCache() {
		Log.e("filter", "recyled");
		// Removes cache entries and the scaled bitmap reference without recycling either bitmap.
		thumbnailCache.evictAll();
		scaledBitmap = null;
	}
	private NoCropFilter[] buildFilters(int[] filterResIds) {
		NoCropFilter[] filters = new NoCropFilter[filterResIds.length];
		String pkgName = getActivity().getPackageName();
		for(int i = 0; i < filters.length; i ++) {
			// For id 239 the name is "com_nordetix_opengl_filter_239"; getIdentifier returns 0
			// when no such resource exists, which triggers the defaults below.
			String resourceName = "com_nordetix_opengl_filter_" + filterResIds[i];
			int icon = getResources().getIdentifier(resourceName, "drawable", pkgName);
			int name = getResources().getIdentifier(resourceName, "string", pkgName);
			if(icon == 0) {
				icon = R.drawable.rc_menu_ic_free;
			}
			if(name == 0) {
				name = R.string.rc_menu_item_free;
			}
			filters[i] = new NoCropFilter(filterResIds[i], icon, name);
		}
		return filters;
	}
}
