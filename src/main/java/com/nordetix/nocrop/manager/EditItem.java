/*
 * Records one edit step: the watermark state before and after it, and the selected index before
 * and after it.
 */
package com.nordetix.nocrop.manager;

/**
 * Represents one edit step in the watermark history.
 */
final class EditItem {
    final WatermarkHistoryHelper helper;
    private int beforeIndex = -1;
    private int index = -1;
    private com.nordetix.nocrop.manager.WatermarkWrapper beforeState;
    private com.nordetix.nocrop.manager.WatermarkWrapper afterState;

    public EditItem(WatermarkHistoryHelper helper, int beforeIndex, int index, com.nordetix.nocrop.manager.WatermarkWrapper before, com.nordetix.nocrop.manager.WatermarkWrapper after) {
        this.helper = helper;
        this.beforeIndex = beforeIndex;
        this.index = index;
        beforeState = before;
        afterState = after;
    }

    public EditItem(WatermarkHistoryHelper helper, int index, com.nordetix.nocrop.manager.WatermarkWrapper before, com.nordetix.nocrop.manager.WatermarkWrapper after) {
        // Shorter form for edits that keep the same selection: the single index fills both
        // beforeIndex and index.
        this(helper, index, index, before, after);
    }

    @Override
    public String toString() {
        // States are printed by hash code rather than contents, so two items holding the same
        // state object show the same number.
        return "EditItem{" +
                "mmBeforeIndex=" + beforeIndex +
                ", mmIndex=" + index +
                ", mmBefore=" + (beforeState == null ? "null" : beforeState.hashCode()) +
                ", mmAfter=" + (afterState == null ? "null" : afterState.hashCode()) +
                '}';
    }
}
