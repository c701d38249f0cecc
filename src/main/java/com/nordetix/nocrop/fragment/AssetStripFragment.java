/*
 * Hosts a horizontal list of resource options. onCreate caches the activity's AssetManager, which
 * AssetAdapter reads when decoding thumbnails. onCreateView then inflates the list, attaches an
 * adapter built from ResourceOption.getOptions, and sets the listener that forwards taps to the
 * activity.
 */
package com.nordetix.nocrop.fragment;

import android.app.Fragment;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.option.ResourceOption;

import it.sephiroth.android.library.widget.HListView;

public class AssetStripFragment extends Fragment {

    /**
     * Package-private so AssetAdapter can open asset files through it; null until onCreate runs.
     */
    AssetManager assetManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assetManager = getActivity().getAssets();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // view itself.
        HListView listView = (HListView) inflater.inflate(R.layout.fragment_horizontal_list, container, false);
        setUpList(listView);
        return listView;
    }

    private void setUpList(HListView listView) {
        listView.setAdapter(new AssetAdapter(this, getActivity(), ResourceOption
                .getOptions(getActivity())));
        listView.setOnItemClickListener(new AssetItemClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
