package com.nordetix.nocrop.fragment;

import android.os.Handler;
import android.os.Message;

import com.nordetix.nocrop.bean.MDownInfo;
import com.nordetix.nocrop.manager.MDownloadKeeping;

import java.io.File;

/**
 * Handles every message for FontUnDownloadFragment's downloads. what 0 starts a task, 1 carries an
 * MDownInfo status from the downloader, 2 reports success, 3 reports failure with true, and 4
 * reports a user cancel with false.
 */
class FontUnDownloadHandler extends Handler {
    final FontUnDownloadFragment owner;

    FontUnDownloadHandler(FontUnDownloadFragment downloadFragment) {
        owner = downloadFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                FontDownloadTask task = (FontDownloadTask) msg.obj;
                task.download();
                break;
            case 1:
                MDownInfo taskInfo = (MDownInfo) msg.obj;
                // op is null when no task is registered under the key; the branches below then
                // skip reporting to the fragment.
                FontDownloadTask op = owner.downloadTasks.get(taskInfo.downloadKey);
                switch (taskInfo.downStatus) {
                    // downloading
                    case 10000:
                        // Progress is recorded only while the downloader still has the task and
                        // the task is registered, so late updates after a cancel are dropped.
                        if (owner.downloader.hasTask(taskInfo.downloadKey) && op != null) {
                            int progress = taskInfo.progress;
                            String fontId = String.valueOf(op.font.getId());
                            MDownloadKeeping.getInstance().updateDownload(fontId,
                                    MDownloadKeeping.DownMode.DOWNING, progress, owner.downloadListener);
                        }
                        break;
                    // finished
                    case 10001:
                        // When removeTask finds nothing for the key, the finished file is deleted
                        // rather than installed; otherwise checkFontFile decides between the
                        // success and failure paths.
                        if (owner.downloader.removeTask(taskInfo.downloadKey) == null) {
                            owner.downloader.deleteFile(new File(taskInfo.filePath));
                        } else {
                            if (op != null) {
                                if (owner.checkFontFile(op.font, taskInfo)) {
                                    owner.onFontDownloaded(op);
                                } else {
                                    owner.onFontDownloadFailed(op, true);
                                }
                            }
                        }
                        break;
                    // failed
                    case 10002:
                        owner.downloader.removeTask(taskInfo.downloadKey);
                        if (op != null)
                            owner.onFontDownloadFailed(op, true);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                task = (FontDownloadTask) msg.obj;
                owner.onFontDownloaded(task);
                break;
            case 3:
                task = (FontDownloadTask) msg.obj;
                owner.onFontDownloadFailed(task, true);
                break;
            case 4:
                task = (FontDownloadTask) msg.obj;
                owner.onFontDownloadFailed(task, false);
                break;
            default:
                break;
        }
    }
}
