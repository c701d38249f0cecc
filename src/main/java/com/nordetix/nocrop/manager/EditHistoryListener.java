package com.nordetix.nocrop.manager;

/**
 * Listen to add edit history tasks.
 */
public interface EditHistoryListener {

    /**
     * Fired at the beginning of the editing process.
     *
     * @param state the current state before editing
     */
    void onEditStart(com.nordetix.nocrop.manager.WatermarkWrapper state);

    /**
     * Fired at the end of the editing process to notify that the editing is done.
     *
     * @param state         the state after editing
     * @param selectedIndex the index recorded with this edit
     */
    void onEditCommit(com.nordetix.nocrop.manager.WatermarkWrapper state, int selectedIndex);
}
