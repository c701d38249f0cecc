package com.nordetix.sticker.fragment.listener;

public interface StickerSelectListener {
    void onStickerSelected(String path);
}
