package com.nordetix.sticker.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.SendProtocolBuffer;
import com.nordetix.nocrop.VersionInfo;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$SType;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$Sticker;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$StickerReq;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$StickerRes;
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.manager.StickerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the store's categories of one type from the content server, off the main thread, and
 * hands them to the listeners on the main thread. A failed load hands them an empty list.
 */
public class StickerLoader {
    static final String STICKER_URL = "http://fonts.service.example/NoCropWeb/external/getStickers.do";
    private static final SparseArray<StickerLoader> loaders = new SparseArray<StickerLoader>();

    private final Context context;
    private final int type;
    private final List<StickerLoadListener> listeners = new ArrayList<StickerLoadListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private StickerLoader(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public static synchronized StickerLoader getInstance(Context context, int type) {
        StickerLoader loader = loaders.get(type);
        if (loader == null) {
            loader = new StickerLoader(context.getApplicationContext(), type);
            loaders.put(type, loader);
        }
        return loader;
    }

    public synchronized void addListener(StickerLoadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(StickerLoadListener listener) {
        listeners.remove(listener);
    }

    public void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<StickerCate> cates = requestCates();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyLoaded(cates);
                    }
                });
            }
        }).start();
    }

    private synchronized void notifyLoaded(List<StickerCate> cates) {
        for (StickerLoadListener listener : new ArrayList<StickerLoadListener>(listeners)) {
            listener.onCatesLoaded(cates);
        }
    }

    List<StickerCate> requestCates() {
        List<StickerCate> cates = new ArrayList<StickerCate>();
        try {
            byte[] request = NoCropInfo$StickerReq.newBuilder().setTid(type).setAid(10).setPlat(1)
                    .setLang(RCAppUtils.getLanguage()).setVer(VersionInfo.getInstance().getVersionCode())
                    .setState(0).build().toByteArray();
            byte[] reply = SendProtocolBuffer.httpSend(STICKER_URL, request);
            if (reply == null) {
                return cates;
            }
            NoCropInfo$StickerRes res = NoCropInfo$StickerRes.parseFrom(reply);
            StickerManager manager = StickerManager.getInstance(context);
            for (NoCropInfo$SType sType : res.getListList()) {
                if (sType.getTid() != type) {
                    continue;
                }
                for (NoCropInfo$Sticker sticker : sType.getWlistList()) {
                    cates.add(new StickerCate(sticker.getSid(), type, String.valueOf(sticker.getSid()), sticker.getPurl(),
                            sticker.getUrl(), sticker.getMd5(), sticker.getSize(),
                            manager.getCateDirPath(type, sticker.getSid())));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cates;
    }
}
