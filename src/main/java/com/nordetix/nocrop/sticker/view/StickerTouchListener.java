/*
 * Turns single-finger gestures into sticker actions by working directly on StickerView's fields
 * stickers, selectedSticker and listener. In onDown, the hit test lets the touched sticker pick
 * its mode, then selects it and raises it to the top. onScroll then moves or drag-rotates it
 * according to that mode. onSingleTapUp requests deletion from the delete handle, and onUp resets
 * the mode.
 */
package com.nordetix.nocrop.sticker.view;

import android.view.MotionEvent;

import com.nordetix.nocrop.gesture.SimpleGestureListener;

/**
 * selects, moves, rotates and deletes stickers by touch gestures
 */

class StickerTouchListener extends SimpleGestureListener {

    final StickerView stickerView;

    StickerTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    // find the topmost sticker under the touch point
    private Sticker findStickerAt(MotionEvent e) {
        Sticker found = null;
        // Walks from the end because list order is stacking order, with the topmost sticker last.
        for (int i = stickerView.stickers.size() - 1; i >= 0; --i) {
            Sticker sticker = stickerView.stickers.get(i);
            // note: the selected sticker is also found here
            if (sticker.onTouch(e)) {
                // onTouch also sets the hit sticker's mode; stickers below the first hit are never
                // asked.
                found = sticker;
                break;
            }
        }
        return found;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Sticker found = findStickerAt(e);

        if (found != null) {
            // Removing and re-adding moves the sticker to the end, so it wins later hit tests;
            // bringToFront keeps its child view's drawing order in step.
            stickerView.stickers.remove(found);
            stickerView.stickers.add(found);

            if (stickerView.selectedSticker != found) {
                stickerView.selectedSticker = found;
                if (stickerView.listener != null) stickerView.listener.onStickerSelected(stickerView.selectedSticker);
            }

            stickerView.selectedSticker.getView().bringToFront();
        }

        // A touch on empty space clears any selection and reports null to the listener.
        if (!(found != null) && stickerView.selectedSticker != null) {
            stickerView.clearSelection();
            if (stickerView.listener != null) stickerView.listener.onStickerSelected(null);
        }
        return found != null;
    }


    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Reports the selected sticker; nothing happens without both a listener and a selection.
        if (stickerView.listener != null && stickerView.selectedSticker != null) {
            stickerView.listener.onStickerDoubleTapped(stickerView.selectedSticker);
        }
        return stickerView.selectedSticker != null;
    }

    @Override
    public boolean onUp(MotionEvent e) {
        if (stickerView.selectedSticker != null) {
            // The reset is needed because a body touch only sets MOVE from NONE; without it, a
            // sticker left in ROTATE would rotate on its next plain drag.
            stickerView.selectedSticker.resetMode();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean handled = false;
        if (stickerView.selectedSticker != null) {
            StickerAction mode = stickerView.selectedSticker.getMode();
            // Deletion is only requested, and only when the gesture started on the delete handle;
            // the actual removal is left to the listener.
            if (mode == StickerAction.DELETE) {
                if (stickerView.listener != null)
                    stickerView.listener.onStickerDeleteRequested(stickerView.selectedSticker);
            }
            handled = true;
        }
        return handled;
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = false;
        if (stickerView.selectedSticker != null) {
            StickerAction mode = stickerView.selectedSticker.getMode();
            if (mode == StickerAction.MOVE) {
                // distanceX and distanceY are previous minus current, so they are negated to make
                // the sticker follow the finger.
                stickerView.selectedSticker.translateBy(-distanceX, -distanceY);
            } else if (mode == StickerAction.ROTATE) {
                stickerView.selectedSticker.onDrag(e2, distanceX, distanceY);
            }
            handled = true;
        }
        return handled;
    }
}
