package com.nordetix.rcfont.widget;

/**
 * Told when FullImageBackgroundView starts decoding a new background, fails, or shows it.
 */
public interface OnImageBackgroundChangeListener {
    void onChangeStart();

    void onChangeFailed();

    void onChangeFinished();
}
