/*
 * Builds every storage path by joining strings onto LayoutLibConstants.storageRoot, so the root
 * must end with a separator for these names to fall inside it. TEMP_IMAGE lies inside TEMP_SOURCE.
 * Only FONT_ALBUM_DIR ends with a slash, so callers add one to the other folders.
 */
package com.nordetix.rcfont;

import com.nordetix.layoutlib.LayoutLibConstants;

public class AppPaths {
    public static final String ROOT = LayoutLibConstants.storageRoot;
    public static final String TEMP_SOURCE = ROOT + ".tempSource";
    public static final String TEMP_IMAGE = TEMP_SOURCE + "/tmp.jpg";
    public static final String DOWNLOAD_DIR = ROOT + "download";
    public static final String ZIP_SAVE_DIR = ROOT + ".zipsave";
    public static final String TEXT_UNZIP_DIR = ROOT + ".text_unzip";
    public static final String MATERIAL_DIR = ROOT + ".material";
    public static final String FONT_ALBUM_DIR = ROOT + "FontAlbum/";
    public static final String IMAGE_LOAD_DIR = ROOT + ".imageload";
}
