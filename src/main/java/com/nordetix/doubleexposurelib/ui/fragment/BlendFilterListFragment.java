/*
 * Shows a horizontal list of blend filters and reports the tapped one to the hosting context when
 * that context implements OnFilterSelectedListener. The list starts with the repository's filters,
 * and for type 103 from FilterTypeResolver two more are appended. The fragment is the adapter's
 * only click listener. onClick reads the position tag the adapter set, marks that row as selected
 * and passes its item on.
 */
package com.nordetix.doubleexposurelib.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.common.FilterTypeResolver;
import com.nordetix.doubleexposurelib.data.filter.BlendFilterItem;
import com.nordetix.doubleexposurelib.data.filter.FilterRepository;
import com.nordetix.doubleexposurelib.ui.adapter.BlendFilterAdapter;
import com.nordetix.filter.opengl.filter.DarkenBlendFilter;
import com.nordetix.filter.opengl.filter.HardLightBlendFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 混合滤镜列表
 */
public class BlendFilterListFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView filterListView;

    private BlendFilterAdapter adapter;

    private OnFilterSelectedListener listener;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // If the host does not implement the interface, listener stays null and onClick ignores
        // every tap, so no row gets selected either.
        if (context instanceof OnFilterSelectedListener) {
            this.listener = (OnFilterSelectedListener) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dp_fragment_blend_filter_list;
    }


    @Override
    protected void initView(View contentView) {

        super.initView(contentView);

        filterListView = (RecyclerView) contentView.findViewById(R.id.blend_filter_list);
        // A new list, so appending the extra items leaves the repository's own list unchanged.
        List<BlendFilterItem> filterItems = new ArrayList<>();
        filterItems.addAll(FilterRepository.getInstance().getFilters());

        // Types 101 and 102 keep the repository list as it is, and any other value also falls
        // through with no change.
        switch (FilterTypeResolver.getType(context)) {
            case 101:
                break;
            case 102:
                break;
            case 103:
                filterItems.add(new BlendFilterItem(DarkenBlendFilter.class, R.drawable.ic_filter_blend_darken, R.string.dp_filter_darken));
                filterItems.add(new BlendFilterItem(HardLightBlendFilter.class, R.drawable.ic_filter_blend_hardlight, R.string.dp_filter_hard_light));
                break;
        }


        adapter = new BlendFilterAdapter(this, filterItems);
        filterListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filterListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        Object data = v.getTag();
        // Only Integer tags are acted on. The adapter puts the row position on the icon view that
        // it wires to this listener.
        if (data != null && (data instanceof Integer) && this.listener != null) {
            int position = (int) data;
            adapter.setSelectedPosition(position);
            BlendFilterItem item = adapter.getFilterItem(position);
            listener.onFilterSelected(item);

        }
    }
}
