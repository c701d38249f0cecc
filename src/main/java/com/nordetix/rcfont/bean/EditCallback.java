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


}
