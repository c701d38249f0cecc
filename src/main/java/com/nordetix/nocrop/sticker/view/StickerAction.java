package com.nordetix.nocrop.sticker.view;

/**
 * sticker can be rotated, moved, deleted and scaled
 */
enum StickerAction {
    NONE,
    MOVE,
    /**
     * DELETE acts on tap-up, while MOVE and ROTATE act during scrolls.
     */
    DELETE,
    ROTATE
}
