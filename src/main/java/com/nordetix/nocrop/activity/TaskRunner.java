/*
 * Runnable that, when run, calls proceed on the activity held by its LogoPermissionListener owner.
 */
package com.nordetix.nocrop.activity;

class TaskRunner implements Runnable {

    final LogoPermissionListener owner;

    TaskRunner(LogoPermissionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.proceed();
    }

}
