/*
 * Runs FontInitializer's copy off the caller's thread. Version 1 is saved only after
 * copyBundledFonts returns, and the initializing flag is cleared last.
 */
package com.nordetix.rcfont.download;

import android.content.Context;

class InitThread extends Thread {
    final FontInitializer owner;
    final Context context;

    InitThread(FontInitializer owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.copyBundledFonts(context);
        owner.markInited(context);
        owner.setInitializing(false);
    }
}
