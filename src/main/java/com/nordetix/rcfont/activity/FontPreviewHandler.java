/*
 * Handles download outcome messages for FontPreviewActivity. Message 4369 marks the font
 * downloaded, points it at its unzip folder and config file, saves it to the font database and
 * shows a success toast. Message 4370 puts the button into its failed state, and 4371 only clears
 * the downloading flag.
 */
package com.nordetix.rcfont.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nordetix.rcfont.AppPaths;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.database.FontStickerDatabase;

import java.io.File;

class FontPreviewHandler extends Handler {
    final FontPreviewActivity activity;

    FontPreviewHandler(FontPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 4369) {
            activity.downloading = false;
            activity.scheduleUpdate();
            // The unzip folder is TEXT_UNZIP_DIR/<font id>. For a font with id 7, the config path
            // becomes that folder's absolute path followed by /font_info.config.
            File unZip = new File(AppPaths.TEXT_UNZIP_DIR + "/" + activity.font.getId());
            String unZipName = unZip.getAbsolutePath();
            activity.font.setDownload(true);
            activity.font.setUnZipName(unZipName);
            activity.font.setConfigPath(unZipName + File.separator + "font_info.config");
            // The font is saved only after the download flag and both paths are set, so the stored
            // record carries them.
            FontStickerDatabase.getFontStickerDatabase(activity).saveFont(activity.font);
            Toast.makeText(activity, activity.getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else if (msg.what == 4370) {
            activity.showDowndSuccess(false);
            if (activity.downloadButton != null) {
                activity.downloadButton.setProgress(-1);
            }
            activity.downloading = false;
        } else if (msg.what == 4371) {
            activity.downloading = false;
        }
    }
}
