/*
 * Fills the rate layout with the caller's prompt and wires both buttons to one click handler that
 * tells them apart by id.
 */
package com.nordetix.commenratedialoglib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.nordetix.nocrop.R;

/**
 * Asks for a rating: "Rate" opens the app's store page and stops further asking, "Later" closes.
 */
public class RateDialog extends Dialog implements View.OnClickListener {

    public RateDialog(Context context, boolean cancelable, String promptText) {
        super(context);
        setContentView(R.layout.dialog_comment_rate);
        // Whether back or an outside tap closes the dialog is the caller's choice.
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_dialog_rate_title)).setText(promptText);
        findViewById(R.id.btn_comment_later).setOnClickListener(this);
        findViewById(R.id.btn_comment_rate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_comment_rate) {
            // Marked as rated before the store is opened, so the flag is set even when no app can
            // open market links.
            RateDialogManager.setRated(getContext());
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Either button closes the dialog.
        dismiss();
    }
}
