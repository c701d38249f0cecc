/*
 * Holds the server's template list, each entry a serializable WPDataDetail that can travel in an
 * Intent extra and be compared field by field. The fragments parse a response into this class and
 * compare its list with the database rows through equals. Each entry's folder on disk comes from
 * getLocalUrl.
 */
package com.nordetix.layoutlib.bean;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.LayoutLibManager;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class WPDataResponse extends BaseResponse implements Serializable {

    private List<WPDataDetail> list;
    /**
     * Computed once, when the class is first loaded, from the cache path that LayoutLibManager
     * reports at that moment. It does not follow later changes.
     */
    public static final String CATCHPATH = LayoutLibManager.getInstance(LayoutLibManager.getAppContext()).getCachePath();//缓存路径

    public List<WPDataDetail> getList() {
        return list;
    }

    public void setList(List<WPDataDetail> list) {
        this.list = list;
    }

    /**
     * One template of the list: JSON {id,wpName,zipUrl,zipMd5,previewUrl}. It unzips into
     * zipSaveDir/wpName, which is its local url.
     */
    public static class WPDataDetail implements Serializable {
        private int id;
        private String wpName;
        private String zipUrl;
        private String zipMd5;
        private String previewUrl;

        public int getId() {
            return id;
        }

        public String getWpNmae() {
            return wpName;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public String getZipMd5() {
            return zipMd5;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        /**
         * Joins the shared zip save directory and wpName with the platform separator. For example,
         * directory "/x/zips" and name "a" give "/x/zips/a". A null wpName becomes the text "null"
         * as the last segment.
         */
        public String getLocalUrl() {
            return LayoutLibConstants.zipSaveDir + File.separator + wpName;
        }

        public WPDataDetail() {
        }

        public WPDataDetail(int id, String wpNmae, String zipUrl, String zipMd5, String previewUrl) {
            this.id = id;
            this.wpName = wpNmae;
            this.zipUrl = zipUrl;
            this.zipMd5 = zipMd5;
            this.previewUrl = previewUrl;
        }

        /**
         * Two details are equal only when id and all four strings match, with null matching null.
         * hasChanged in the fragments relies on this to spot an edited field on an unchanged id.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof WPDataDetail)) {
                return false;
            }
            WPDataDetail other = (WPDataDetail) o;
            return id == other.id && same(wpName, other.wpName) && same(zipUrl, other.zipUrl)
                    && same(zipMd5, other.zipMd5) && same(previewUrl, other.previewUrl);
        }

        /**
         * Hashing by id alone stays consistent with equals, because equal objects always share an
         * id.
         */
        @Override
        public int hashCode() {
            return id;
        }

        /**
         * Null-tolerant comparison: two nulls match, and a null never matches a non-null string.
         */
        private static boolean same(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
