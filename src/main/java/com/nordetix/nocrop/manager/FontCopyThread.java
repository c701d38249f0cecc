/*
 * Runs the font copy off the calling thread, then saves the done flag in preferences and clears
 * the owner's copying flag, in that order.
 */
package com.nordetix.nocrop.manager;

import android.content.Context;

class FontCopyThread extends Thread {

    final FontAssetManager owner;

    final Context context;

    FontCopyThread(FontAssetManager owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.copyBuiltInFonts();
        owner.markFontInited(context);
        owner.setCopying(false);
    }

}
