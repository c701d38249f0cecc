package com.nordetix.apps.bean;

import java.io.Serializable;

/**
 * One image of the device's media store: its file id and path. Passed between the picker and the
 * collage screens inside intents, hence Serializable.
 */
public class MediaData implements Serializable {
    private static final long serialVersionUID = 1L;

    private long fileId;
    private String path;

    public MediaData(long fileId, String path) {
        this.fileId = fileId;
        this.path = path;
    }

    public long getFileId() {
        return fileId;
    }

    public String getPath() {
        return path;
    }
}
