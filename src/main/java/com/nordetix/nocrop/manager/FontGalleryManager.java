/*
 * Keeps the list of store fonts that are not yet installed locally and pushes copies of it to
 * registered FontChangeListeners. refresh either replays the cached list or, when shouldRequest
 * allows, requests category 2 with this object as callback. onSuccess then rebuilds the list
 * through mergeFonts and notifies listeners, while onError marks the status FAIL so the next
 * refresh requests again.
 */
package com.nordetix.nocrop.manager;

import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.bean.FontList;
import com.nordetix.nocrop.font.FontUpdater;
import com.nordetix.nocrop.listener.FontChangeListener;
import com.nordetix.nocrop.listener.RequestErrorHandler;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$Font;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$FontRes;

import java.util.ArrayList;
import java.util.HashSet;

public class FontGalleryManager extends WatermarkGalleryManager implements
        ResultCallback<NoCropInfo$FontRes> {
    private ArrayList<FontBean> fontBeans;
    private static FontGalleryManager instance;

    private HashSet<FontChangeListener> listeners;

    private FontGalleryManager() {
        listeners = new HashSet<FontChangeListener>();
        fontBeans = new ArrayList<FontBean>();
    }

    public void addListener(FontChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FontChangeListener listener) {
        listeners.remove(listener);
    }

    public static FontGalleryManager getInstance() {
        if (instance == null) {
            instance = new FontGalleryManager();
        }
        return instance;
    }

    public void refresh() {
        boolean shouldRequest = shouldRequest();
        if (!shouldRequest) {
            for (FontChangeListener listener : listeners) {
                // Listeners get a shallow copy, so changing that list does not change the cached
                // one.
                listener.onFontsLoaded((ArrayList<FontBean>) fontBeans.clone());
            }
        } else {
            requestData(2, this, null);
        }
    }

    @Override
    public void onSuccess(NoCropInfo$FontRes result, RequestErrorHandler handler) {
        requestStatus = RequestStatus.SUCCESS;
        // Clearing first means fonts missing from the new response drop out of the cache.
        fontBeans.clear();
        mergeFonts(result);
        for (FontChangeListener listener : listeners) {
            listener.onFontsRefreshed((ArrayList<FontBean>) fontBeans.clone());
        }
    }

    /**
     * Skips any remote font that the local list contains by FontBean equality, yet maxId counts
     * every remote font, installed or not; the largest id goes to FontUpdater.
     */
    private void mergeFonts(NoCropInfo$FontRes result) {
        // 本地字体
        ArrayList<FontBean> localFonts = FontRepository.getInstance().getFontList2(true);
        int maxId = 0;
        for (NoCropInfo$Font font : result.getListList()) {
            FontBean fBean = new FontBean();
            fBean.setFontBean(font);
            if (fBean.getId() > maxId) {
                maxId = fBean.getId();
            }
            if (localFonts.contains(fBean)) {
                continue;
            }
            fontBeans.add(fBean);
        }
        FontUpdater.getInstance().setShownMaxId(maxId);
        FontList fontList = FontManager.getInstance().getFontList();
        if (fontList != null && fontList.isShowNew()) {
            FontManager.getInstance().clearFontList();
        }
    }

    @Override
    public void onError(RequestErrorHandler handler) {
        requestStatus = RequestStatus.FAIL;
        for (FontChangeListener listener : listeners) {
            listener.onLoadError();
        }
    }

    public void removeFont(FontBean fontBean) {
        fontBeans.remove(fontBean);
    }

    public void addFont(FontBean fontBean) {
        // A font already present by equals is ignored, so this path adds no duplicates.
        if (!fontBeans.contains(fontBean)) {
            fontBeans.add(fontBean);
        }
    }
}
