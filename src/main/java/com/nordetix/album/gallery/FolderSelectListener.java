package com.nordetix.album.gallery;

import com.nordetix.apps.bean.MediaData;

import java.io.File;
import java.util.ArrayList;

/**
 * Implemented by the host activity of FolderListFragment.
 */
public interface FolderSelectListener {
    /**
     * @param list 已筛选好的文件列表
     * @param dir 文件夹
     */
    void onFolderConfirmed(ArrayList<MediaData> list, File dir);

    /**
     * Called when home is pressed in the folder list.
     */
    void getProcessArgs();
}
