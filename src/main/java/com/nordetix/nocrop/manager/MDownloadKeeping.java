/*
 * Keeps one download record per string key in a lazily created singleton map.
 */
package com.nordetix.nocrop.manager;

import java.util.HashMap;

/**
 * Suppose to keep the download info.
 */
public class MDownloadKeeping {
    private HashMap<String, DownloadRecord> downloads = new HashMap<>();
    private static MDownloadKeeping instance;

    private MDownloadKeeping() {
    }

    /**
     * Only updates a key that already has a record: it sets state and progress, then gives the
     * listener the record's position field.
     */
    public void updateDownload(String id, DownMode state, int progress, DownloadListener listener) {
        DownloadRecord record = downloads.get(id);
        if (record != null) {
            record.state = state;
            record.progress = progress;
            if (listener != null) {
                listener.onDownloadStatus(id, record.position);
            }
        }
    }

    /**
     * Creates the record on the first call, so updateProgress must run before updateDownload has
     * anything to change; the value is stored as position.
     */
    public void updateProgress(String id, int progress) {
        DownloadRecord record = downloads.get(id);
        if (record != null) {
            record.position = progress;
        } else {
            downloads.put(id, new DownloadRecord(this, progress));
        }
    }

    public DownloadRecord getDownloadInfo(String path) {
        return downloads.get(path);
    }

    public void clear() {
        downloads.clear();
    }

    public static MDownloadKeeping getInstance() {
        if (instance == null) {
            instance = new MDownloadKeeping();
        }
        return instance;
    }

    /**
     * A font's place in the store: offered, downloading, downloaded, or failed.
     */
    public enum DownMode {
        UNDOWN, DOWNING, DOWNOK, DOWNFAIL
    }
}
