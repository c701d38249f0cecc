/*
 * Represents one font download owned by FontUnDownloadFragment. download starts the transfer and
 * registers the task in downloadTasks under the returned local path, or posts message 3 when it
 * cannot start. cancel posts message 4 only when the downloader confirms the cancellation.
 */
package com.nordetix.nocrop.fragment;

import android.os.Message;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.bean.FontBean;

public class FontDownloadTask {
    final FontUnDownloadFragment owner;

    public FontDownloadTask(FontUnDownloadFragment downloadFragment, FontBean font) {
        owner = downloadFragment;
        this.font = font;
    }

    FontBean font;
    private String localPath;

    public void download() {
        String downloadUrl = font.getDownloadUrl();
        // Target file name is the last URL segment, for example ".../f/abc.ttf" gives fontsDir +
        // "abc.ttf"; a URL without "/" gives index -1 + 1 = 0 and uses the whole URL.
        String targetPath = AppConfig.fontsDir + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        localPath = owner.downloader.download(downloadUrl, targetPath);
        if (localPath == null) {
            Message msg = owner.handler.obtainMessage(3, this);
            owner.handler.sendMessage(msg);
        } else {
            owner.downloadTasks.put(localPath, this);
        }
    }

    public void unregister() {
        owner.downloadTasks.remove(localPath);
    }


    public void cancel() {
        if (owner.downloader.cancel(localPath)) {
            Message msg = owner.handler.obtainMessage(4, this);
            owner.handler.sendMessage(msg);
        }
    }
}
