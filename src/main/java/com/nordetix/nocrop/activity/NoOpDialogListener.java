/*
 * Dialog click listener for OperationActivity whose switch has no cases, so a press on any button
 * runs no code here.
 */
package com.nordetix.nocrop.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final OperationActivity activity;

    NoOpDialogListener(final OperationActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
        }
    }
}
