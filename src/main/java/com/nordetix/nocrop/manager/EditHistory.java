/*
 * Keeps a bounded linear list of EditItem steps with a cursor, position, that counts the steps up
 * to the current point. HistoryRecorder pushes one item after each committed edit, and at most
 * maxSize items are kept.
 */
package com.nordetix.nocrop.manager;

import java.util.LinkedList;

/**
 * Stores the editing history.
 */
final class EditHistory {
    final WatermarkHistoryHelper helper;
    private final LinkedList<EditItem> items;
    private int position;
    private int maxSize;

    EditHistory(WatermarkHistoryHelper helper) {
        this.helper = helper;
        position = 0;
        maxSize = 12;
        items = new LinkedList<>();
    }

    final void clear() {
        position = 0;
        items.clear();
    }

    final void push(com.nordetix.nocrop.manager.EditItem item) {
        // Steps after the cursor are dropped before adding, so a new edit discards anything beyond
        // it; e.g. 5 items with position 3 lose the last 2, then the new one makes 4 items at
        // position 4.
        if (items.size() > position) {
            while (items.size() > position) {
                items.removeLast();
            }
        }

        items.add(item);
        ++position;

        if (maxSize >= 0) {
            trimToMaxSize();
        }
    }

    private void trimToMaxSize() {
        // Oldest steps go first and the cursor moves back with them; e.g. a 13th push with maxSize
        // 12 drops item one, leaving position 12.
        while (items.size() > maxSize) {
            items.removeFirst();
            --position;
        }
        if (position < 0) {
            position = 0;
        }
    }

    @Override
    public String toString() {
        return "EditHistory [mmPosition=" + position + ", mmHistory(" + items.size() + ")=" + items + "]";
    }
}
