package com.nordetix.doubleexposurelib.data.filter;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.filter.opengl.filter.DissolveBlendFilter;
import com.nordetix.filter.opengl.filter.LightenBlendFilter;
import com.nordetix.filter.opengl.filter.NormalBlendFilter;
import com.nordetix.filter.opengl.filter.ScreenBlendFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The blend modes every category offers; the first is the original.
 */
public class FilterRepository {
    private static final FilterRepository instance = new FilterRepository();
    private final List<BlendFilterItem> filters = new ArrayList<BlendFilterItem>();

    private FilterRepository() {
        filters.add(new BlendFilterItem(NormalBlendFilter.class, R.drawable.ic_filter_blend_origin, R.string.dp_filter_origin));
        filters.add(new BlendFilterItem(LightenBlendFilter.class, R.drawable.ic_filter_blend_lighten, R.string.dp_filter_lighten));
        filters.add(new BlendFilterItem(ScreenBlendFilter.class, R.drawable.ic_filter_blend_screen, R.string.dp_filter_screen));
        filters.add(new BlendFilterItem(DissolveBlendFilter.class, R.drawable.ic_filter_blend_dissolve, R.string.dp_filter_dissolve));
    }

    public static FilterRepository getInstance() {
        return instance;
    }

    public List<BlendFilterItem> getFilters() {
        return Collections.unmodifiableList(filters);
    }
}
