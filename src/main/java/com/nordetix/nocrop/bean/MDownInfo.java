package com.nordetix.nocrop.bean;

/**
 * A download's state as the download handler posts it: downStatus 10000 progress, 10001 done,
 * 10002 failed.
 */
public class MDownInfo {
    public String downloadKey;
    public int downStatus;
    public int progress;
    public String filePath;

    public MDownInfo(String downloadKey, int downStatus) {
        this.downloadKey = downloadKey;
        this.downStatus = downStatus;
    }

    public MDownInfo(String downloadKey, int downStatus, String filePath) {
        this(downloadKey, downStatus);
        this.filePath = filePath;
    }
}
