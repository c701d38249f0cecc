/*
 * Turns pairs of edit start and commit events into EditItems pushed onto the helper's EditHistory.
 * While helper.dirty is set, both events are ignored, so edits made in that state are not
 * recorded.
 */
package com.nordetix.nocrop.manager;

/**
 * Watermark edit history recorder to record edit operations.
 */
class HistoryRecorder implements com.nordetix.nocrop.manager.EditHistoryListener {
    final WatermarkHistoryHelper helper;
    private com.nordetix.nocrop.manager.WatermarkWrapper beforeState;
    private com.nordetix.nocrop.manager.WatermarkWrapper afterState;

    HistoryRecorder(WatermarkHistoryHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onEditStart(com.nordetix.nocrop.manager.WatermarkWrapper state) {
        if (!helper.dirty) {
            beforeState = state;
        }
    }

    @Override
    public void onEditCommit(com.nordetix.nocrop.manager.WatermarkWrapper state, int selectedIndex) {
        if (!helper.dirty) {
            afterState = state;
            // onEditStart must come first, or beforeState is null or left over from an earlier
            // edit. selectedIndex fills both indexes of the item.
            com.nordetix.nocrop.manager.EditItem item = new com.nordetix.nocrop.manager.EditItem(helper, selectedIndex, beforeState, afterState);
            helper.history.push(item);
        }
    }
}
