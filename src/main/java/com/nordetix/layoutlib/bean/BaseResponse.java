package com.nordetix.layoutlib.bean;

import java.io.Serializable;

/**
 * The status part every server answer carries.
 */
public class BaseResponse implements Serializable {
    private int stat;

    public int getStat() {
        return stat;
    }
}
