/*
 * Installs the template built by TemplateCreateThread into the jigsaw view on the UI thread, and
 * only then hides the progress dialog.
 */
package com.nordetix.nocrop.jigsaw.activity;

import com.nordetix.nocrop.jigsaw.bean.JigsawTemplate;

class TemplateCreateDoneRunnable implements Runnable {
    TemplateCreateThread thread;
    JigsawTemplate template;

    TemplateCreateDoneRunnable(TemplateCreateThread templateCreateThread, JigsawTemplate template) {
        this.thread = templateCreateThread;
        this.template = template;
    }

    @Override
    public void run() {
        thread.activity.jigsawView.setJigsawTemplate(template);
        thread.activity.hideProgressDialog();
    }
}
