package com.nordetix.nocrop.jigsaw.activity;

import android.view.View;

class FreeJigsawClickListener implements View.OnClickListener {

    final FreeJigsawActivity activity;
    FreeJigsawClickListener(FreeJigsawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The first click only sets radioReady. A later click on the already-checked option clears
        // the selection and refreshes the ads.
        if (v.getId() == activity.modeRadioGroup.getCheckedRadioButtonId()
                && activity.radioReady) {
            activity.clearSelection();
            activity.refreshAds();
        } else {
            activity.radioReady = true;
        }
    }

}
