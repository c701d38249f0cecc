package com.nordetix.rcfont.bean;

/**
 * Edit screen actions; onPathChanged passes the new image path.
 */
public interface EditCallback {

    void onBack();

    void onPathChanged(String newPath);

    void onSave();

    void onReset();

    void onShare();

    void onClose();

    /**
     * The default (first) entry of the font menu.
     */
    void onDefaultItemClicked();

    /**
     * A font of the font menu, by its config path.
     */
    void onFontItemClicked(String configPath);


}
