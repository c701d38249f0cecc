/*
 * Dialog click listener for CustomActivity whose switch has no cases, so a press on any button
 * runs no code here.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

class CustomNoOpDialogListener implements DialogInterface.OnClickListener {
    final CustomActivity activity;

    CustomNoOpDialogListener(final CustomActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
        }
    }
}
