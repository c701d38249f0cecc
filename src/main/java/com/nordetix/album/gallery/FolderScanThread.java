/*
 * Background scan that groups images by directory and keeps only what still exists on disk. It
 * then posts the result to the UI thread through a FolderScanCallback if the activity is still
 * alive.
 */
package com.nordetix.album.gallery;

import com.nordetix.apps.bean.MediaData;
import com.nordetix.moreapp.util.ContentResolverUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FolderScanThread extends Thread {
    final FolderListFragment fragment;
    FolderScanThread(FolderListFragment folderListFragment) {
        this.fragment=folderListFragment;
    }
    @Override
    public void run() {
        Map<File,List<MediaData>> map=ContentResolverUtils.getImageGroupByDir(fragment.getActivity());
        final Map<File,List<MediaData>> validateMap=new LinkedHashMap<>();
        List<File> folders=new ArrayList<>();
        folders.addAll(map.keySet());
        Map<File, List<MediaData>> infoMedia=new LinkedHashMap<>();
        infoMedia.putAll(map);
        for (int i = 0; i < folders.size(); i++) {
            File folder=folders.get(i);
            if(folder.exists()){
                List<MediaData> infoMediaList=infoMedia.get(folder);
                List<MediaData> validateList=new ArrayList<>();
                for (int j = 0; j < infoMediaList.size(); j++) {
                    MediaData data=infoMediaList.get(j);
                    // Each image path is checked on its own, so stale entries are dropped while
                    // the rest of the folder stays.
                    if(new File(data.getPath()).exists()){
                        validateList.add(data);
                    }
                }
                // Folders left with no images are omitted, so every list the adapter receives has
                // a first image for the preview.
                if(validateList.size()>0){
                    validateMap.put(folder, validateList);
                }
            }

        }
        // A finished or detached activity gets no callback, and the result is discarded.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().runOnUiThread(new FolderScanCallback(this, validateMap));
        }
    }


}
