package com.nordetix.nocrop.sticker.view;

/**
 * A listener for {@link com.nordetix.nocrop.sticker.view.StickerView}
 */
public interface StickerListener {

    /**
     * When sticker selected or the selection cleared (sticker will be null in the situation)
     */
    void onStickerSelected(Sticker sticker);

    /**
     * when sticker tap twice
     */
    void onStickerDoubleTapped(Sticker sticker);

    /**
     * Invoked when user request to remove the <code>sticker</code>
     *
     * @param sticker the sticker to be removed
     */
    void onStickerDeleteRequested(Sticker sticker);
}
