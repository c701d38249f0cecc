package com.nordetix.sticker.cache;

import android.util.LruCache;

/**
 * A memory cache of loaded images by key, limited to a number of bytes counted by the caller's
 * sizes (one unit per entry when none is given).
 */
public class MemoryCache {
    private final LruCache<String, Object> cache;

    public MemoryCache(int maxBytes) {
        cache = new LruCache<String, Object>(maxBytes);
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void evictAll() {
        cache.evictAll();
    }
}
