package com.nordetix.layoutlib.bean;

import java.io.Serializable;

/**
 * One template category: its icon, name, the request type sent to the server and its colour.
 */
public class PipType implements Serializable {
    private int iconRes;
    private String name;
    private int requestType;
    private int colorRes;

    public PipType(int iconRes, String name, int requestType, int colorRes) {
        this.iconRes = iconRes;
        this.name = name;
        this.requestType = requestType;
        this.colorRes = colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getColorRes() {
        return colorRes;
    }
}
