/*
 * Click handler shared by font row buttons and dialog buttons. Action 0 starts a download, action
 * 1 asks the user to confirm a cancellation. startDownload turns each case into a message for the
 * fragment's handler: 3 when the font reports no size, 0 to download when no database record
 * exists, 2 when an existing record is marked as downloaded and saved, with no network use.
 */
package com.nordetix.nocrop.fragment;

import android.content.DialogInterface;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.db.DatabaseHelper;
import com.nordetix.nocrop.manager.FontRepository;
import com.nordetix.nocrop.manager.MDownloadKeeping;

class FontItemClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    final FontUnDownloadFragment owner;

    public FontItemClickListener(FontUnDownloadFragment downloadFragment, int action, FontBean font) {
        owner = downloadFragment;
        this.action = action;
        this.font = font;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dispatchAction(action);
    }

    @Override
    public void onClick(View v) {
        dispatchAction(action);
    }


    private int action;
    FontBean font;

    /**
     * Action values other than 0 and 1 do nothing.
     */
    private void dispatchAction(int action) {
        switch (action) {
            case 0:

                if (owner.checkNetwork()) {
                    String fontId = String.valueOf(font.getId());
                    // The row is marked DOWNING at progress 0 before the task starts, so the
                    // adapter switches it to the cancel and progress state right away.
                    MDownloadKeeping.getInstance().updateDownload(fontId,
                            MDownloadKeeping.DownMode.DOWNING, 0, owner.downloadListener);
                    startDownload();
                }
                break;
            case 1:
                String message = owner.getString(R.string.cancel_download_msg);
                String ok = owner.getString(R.string.ok);
                String no = owner.getString(R.string.cancel);

                new AlertDialog.Builder(owner.activity, R.style.AppThemeDialog)
                        .setMessage(message)
                        .setPositiveButton(ok, new CancelDownloadListener(this))
                        .setNegativeButton(no, new DismissDialogListener(this))
                        .create().show();

                break;
        }
    }

    private void startDownload() {
        FontDownloadTask task = new FontDownloadTask(owner, font);
        // A size of 0 or less is treated as failure and posts message 3 without touching the
        // network or the database.
        if (font.getSize() <= 0) {
            Message msg = owner.handler.obtainMessage(3, task);
            owner.handler.sendMessage(msg);
        } else {
            DatabaseHelper db = DatabaseHelper.getInstance(owner.getActivity());
            FontBean f = db.getFontById(font.getId());
            if (f == null) {
                Message msg = owner.handler.obtainMessage(0, task);
                owner.handler.sendMessage(msg);
            } else {
                // The stored record is marked downloaded with the listed display name and the
                // current time, then saved through FontRepository before message 2 reports
                // success.
                f.setTextFont(true);
                f.setDisplayName(font.getDisplayName());
                f.setStatus(0);
                f.setDownload(true);
                f.setDownloadTime(System.currentTimeMillis());
                FontRepository.getInstance().saveFont(f);
                Message msg = owner.handler.obtainMessage(2, task);
                owner.handler.sendMessage(msg);
            }
        }
    }
}
