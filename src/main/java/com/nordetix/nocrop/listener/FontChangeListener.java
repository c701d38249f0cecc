package com.nordetix.nocrop.listener;

import com.nordetix.nocrop.bean.FontBean;

import java.util.ArrayList;

/**
 * Told about the font store's list: a cached list, a newly fetched list, or a failed request.
 */
public interface FontChangeListener {
    void onFontsLoaded(ArrayList<FontBean> fonts);

    void onFontsRefreshed(ArrayList<FontBean> fonts);

    void onLoadError();
}
