package com.nordetix.sticker.loader;

import com.nordetix.sticker.bean.StickerCate;

import java.util.List;

public interface StickerLoadListener {
    void onCatesLoaded(List<StickerCate> cates);
}
