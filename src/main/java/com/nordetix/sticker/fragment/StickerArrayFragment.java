/*
 * Shows a grid of sticker strings taken from the fragment arguments and reports a tapped sticker
 * to the host activity. StringStickerAdapter draws the strings. On a tap,
 * StickerImageLoader.getStickerPath turns the string into a path, which then goes to
 * StickerSelectListener.onStickerSelected.
 */
package com.nordetix.sticker.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nordetix.sticker.R;
import com.nordetix.sticker.fragment.listener.StickerSelectListener;
import com.nordetix.sticker.loader.StickerImageLoader;

public class StickerArrayFragment extends Fragment implements AdapterView.OnItemClickListener {
    private StickerSelectListener selectListener;

    /**
     * The array is kept in the arguments Bundle under "param_key_stickers", the key onCreateView
     * reads back, so it is available again when the framework recreates the fragment.
     */
    public static final Fragment newInstance(String... stickerPaths) {
        Bundle args = new Bundle();
        args.putStringArray("param_key_stickers", stickerPaths);
        Fragment fragment = new StickerArrayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
         super.onActivityCreated(savedInstanceState);
         // Taps are ignored when the host activity does not implement StickerSelectListener,
         // because selectListener then stays null.
         if(getActivity() instanceof StickerSelectListener){
         this.selectListener = (StickerSelectListener) getActivity();
         }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_stickers, container,
                false);
        GridView gridView = (GridView) result.findViewById(R.id.gv_stickers);
        Bundle arguments = getArguments();
        String[] stirckerPaths = arguments.getStringArray("param_key_stickers");
        gridView.setAdapter(new StringStickerAdapter(this, getActivity(), stirckerPaths));
        gridView.setEmptyView(result.findViewById(R.id.empty));
        gridView.setOnItemClickListener(this);
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The cast holds because StringStickerAdapter.getItem returns the String at that position.
        String sticker = (String) parent.getAdapter().getItem(position);
        if (selectListener != null) {
            selectListener.onStickerSelected(StickerImageLoader.getInstance(getActivity()).getStickerPath(sticker));
        }
    }

}
