/*
 * Lets a second click on the mode button that is already checked close the option fragment. A
 * click on the checked button while ignoreCheckChange is set removes the fragment and resets the
 * radio group; any other click only sets the flag.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.view.View;

class TemplateRadioClickListener implements View.OnClickListener {
    TemplateJigsawActivity activity;

    TemplateRadioClickListener(TemplateJigsawActivity templateJigsawActivity) {
        activity = templateJigsawActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == activity.modeRadioGroup.getCheckedRadioButtonId() && activity.ignoreCheckChange) {
            activity.removeOptionFragment();
            activity.resetModeRadioGroup();
        } else {
            activity.ignoreCheckChange = true;
        }
    }
}
