/*
 * Per-item download state held for an MDownloadKeeping owner: a DownMode state, a progress value
 * and the item's position, starting at UNDOWN with progress 0.
 */
package com.nordetix.nocrop.manager;

public class DownloadRecord {
    final MDownloadKeeping owner;
    /**
     * 下载状态
     */
    public MDownloadKeeping.DownMode state;
    /**
     * 下载进度
     */
    public int progress;

    public int position;

    /**
     * 初始状态
     */
    public DownloadRecord(MDownloadKeeping owner, int pos) {
        this.owner = owner;
        state = MDownloadKeeping.DownMode.UNDOWN;
        progress = 0;
        this.position = pos;
    }
}
