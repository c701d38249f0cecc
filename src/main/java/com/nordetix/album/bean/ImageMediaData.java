package com.nordetix.album.bean;

import android.content.Context;
import android.net.Uri;

import com.nordetix.apps.bean.MediaData;

import java.io.File;

/**
 * A picked image as the picker hands it back to a caller that reads Uris.
 */
public class ImageMediaData extends MediaData {
    private static final long serialVersionUID = 1L;

    public ImageMediaData(MediaData mediaData) {
        super(mediaData.getFileId(), mediaData.getPath());
    }

    public Uri getUri(Context context) {
        return Uri.fromFile(new File(getPath()));
    }
}
