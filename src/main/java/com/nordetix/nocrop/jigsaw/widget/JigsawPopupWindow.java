/*
 * Wraps a PopupWindow around a supplied content view with a white background, focus, and dismissal
 * on outside touches. It shows the popup at absolute coordinates over the parent's window.
 */
package com.nordetix.nocrop.jigsaw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nordetix.nocrop.R;

/**
 * 类作用: 在父布局的指定位置显示PopupWindow
 */
public class JigsawPopupWindow {

    private PopupWindow popupWindow;

    private ViewGroup parentView;

    private View anchorView;

    public JigsawPopupWindow(Context context, ViewGroup parent, View contentView, int width, int height) {
        this.anchorView = contentView;
        this.parentView = parent;
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimTranslate_cBottom_to_cBottom);
    }

    public void showAt(float x, float y) {
        // With NO_GRAVITY, x and y are offsets from the top-left of the window holding parentView;
        // fractions are truncated.
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, (int) x, (int) y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
