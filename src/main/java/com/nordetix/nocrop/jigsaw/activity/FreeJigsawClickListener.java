package com.nordetix.nocrop.jigsaw.activity;

import android.view.View;

class FreeJigsawClickListener implements View.OnClickListener {

    final FreeJigsawActivity activity;
    FreeJigsawClickListener(FreeJigsawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The first click only sets skipCheckChange. A later click on the already-checked option
        // closes its panel and unchecks the group.
        if (v.getId() == activity.optionGroup.getCheckedRadioButtonId()
                && activity.skipCheckChange) {
            activity.clearOptionFragment();
            activity.resetOptionGroup();
        } else {
            activity.skipCheckChange = true;
        }
    }

}
