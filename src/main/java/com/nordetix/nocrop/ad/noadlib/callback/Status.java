package com.nordetix.nocrop.ad.noadlib.callback;

// Records the status of Iab helper. It should be set before each time set up iab helper.

public enum Status {
	
    /**
     * The only value that triggers the initial inventory query while keeping setup failures
     * silent.
     */
    INITSTART_SETUP, 
    PURCHASE_SETUP,
    RESTORE_SETUP;
}
