package com.nordetix.layoutlib.bean;

import com.nordetix.layoutlib.LayoutLibManager;

import java.io.Serializable;
import java.util.List;

/**
 * Response bean for a list request. The fields are filled from JSON by JsonUtils.fromJson.
 */
public class WPDataResponse extends BaseResponse implements Serializable {

    private List<WPDataResponse$WPDataDetail> list;
    /**
     * Read once when the class loads, so LayoutLibManager's context must already be set by then.
     */
    public static final String CATCHPATH = LayoutLibManager.getInstance(LayoutLibManager.getContext()).getCachePath();//缓存路径

    public List<WPDataResponse$WPDataDetail> getList() {
        return list;
    }

    public void setList(List<WPDataResponse$WPDataDetail> list) {
        this.list = list;
    }
}
