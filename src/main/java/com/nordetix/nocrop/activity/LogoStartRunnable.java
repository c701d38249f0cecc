/*
 * Wraps LogoActivity.proceed in a Runnable so the call can be posted and run later.
 */
package com.nordetix.nocrop.activity;

class LogoStartRunnable implements Runnable {
    final LogoActivity activity;

    LogoStartRunnable(LogoActivity logoactivity) {
        activity = logoactivity;
    }

    @Override
    public void run() {
        activity.proceed();
    }
}
