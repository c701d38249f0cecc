package com.nordetix.layoutlib.manager;

import java.util.HashMap;

/**
 * Creates the host's provider classes from the class names in LayoutConfig, once each.
 */
public class AppInfoManager {
    private static final HashMap<String, Object> instances = new HashMap<>();

    public static Object getProvider(String key) {
        return getInstance(key);
    }

    public static Object getAppInfo(String key) {
        return getInstance(key);
    }

    /**
     * A null key, or a class that cannot be created, gives null.
     */
    private static synchronized Object getInstance(String key) {
        if (key == null) {
            return null;
        }
        Object obj = instances.get(key);
        if (obj == null) {
            try {
                obj = Class.forName(key).newInstance();
                instances.put(key, obj);
            } catch (Exception e) {
                return null;
            }
        }
        return obj;
    }
}
