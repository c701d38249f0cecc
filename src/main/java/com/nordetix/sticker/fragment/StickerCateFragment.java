/*
 * Shows a grid of sticker image files and passes the path of a tapped one to the host activity.
 * The path array comes in the arguments. newInstance takes it directly, while newPreviewInstance
 * collects it from a category's sticker directory. StickerPathAdapter draws each path, and
 * onItemClick forwards the same string unchanged to StickerSelectListener.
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
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.fragment.listener.StickerSelectListener;
import com.nordetix.sticker.util.StickerCateChecker;

import java.io.File;

public class StickerCateFragment extends Fragment implements AdapterView.OnItemClickListener {

    // returns null when the cate has no sticker files on disk
    public static final Fragment newPreviewInstance(StickerCate cate) {
        if (!StickerCateChecker.hasStickerFiles(cate)) {
            return null;
        }
        // Every file in the directory except preview.png is copied. With preview.png plus five
        // stickers, listFiles gives six entries and the array holds five. The array is sized
        // before copying, so it is one shorter only when preview.png exists.
        String dirPath = cate.getStickerDirPath();
        File dir = new File(dirPath);
        File preFile = new File(dir, "preview.png");
        String[] stickerPaths;
        // StickerCateChecker has just confirmed that the directory lists at least one file; the
        // resulting order is whatever listFiles returns.
        File[] stickerFiles = dir.listFiles();
        if (preFile.exists()) {
            stickerPaths = new String[stickerFiles.length - 1];
        } else {
            stickerPaths = new String[stickerFiles.length];
        }
        int i = 0;
        for (File file : stickerFiles) {
            String filePath = file.getPath();
            if (!preFile.equals(file)) {
                stickerPaths[i++] = filePath;
            }
        }
        Bundle args = new Bundle();
        args.putStringArray("param_key_stickers", stickerPaths);
        Fragment fragment = new StickerCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final Fragment newInstance(String[] stickerPaths) {
        Bundle args = new Bundle();
        args.putStringArray("param_key_stickers", stickerPaths);
        Fragment fragment = new StickerCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private StickerSelectListener selectListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // selectListener stays null, and taps are ignored, unless the host activity implements
        // StickerSelectListener.
        if (getActivity() instanceof StickerSelectListener) {
            this.selectListener = (StickerSelectListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_stickers, container, false);
        GridView gridView = (GridView) result.findViewById(R.id.gv_stickers);
        gridView.setOnItemClickListener(this);
        Bundle arguments = getArguments();
        gridView.setAdapter(new StickerPathAdapter(getActivity(), arguments.getStringArray("param_key_stickers")));
        gridView.setEmptyView(result.findViewById(R.id.empty));
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The item is the path string returned by StickerPathAdapter.getItem.
        String path = (String) parent.getAdapter().getItem(position);
        if (selectListener != null) {
            selectListener.onStickerSelected(path);
        }
    }

}
