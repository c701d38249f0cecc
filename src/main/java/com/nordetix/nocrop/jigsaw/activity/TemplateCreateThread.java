/*
 * Builds a jigsaw template from the activity's template data and the chosen image list off the UI
 * thread, then posts TemplateCreateDoneRunnable to install it.
 */
package com.nordetix.nocrop.jigsaw.activity;

import java.util.List;

import com.nordetix.nocrop.jigsaw.bean.JigsawTemplate;

class TemplateCreateThread extends Thread {
    TemplateJigsawActivity activity;
    List imageList;

    TemplateCreateThread(TemplateJigsawActivity templateJigsawActivity, List imageList) {
        super();
        this.activity = templateJigsawActivity;
        this.imageList = imageList;
    }

    @Override
    public void run() {
        super.run();
        JigsawTemplate template = activity.templateData.createJigsawTemplate(activity, imageList);
        activity.runOnUiThread(new TemplateCreateDoneRunnable(this, template));
    }
}
