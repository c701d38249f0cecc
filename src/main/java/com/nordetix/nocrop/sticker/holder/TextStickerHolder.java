/*
 * Holds a sticker whose view is a MagicTextView. It records that view's text, gravity, colors and
 * typeface name when constructed, and it hands the view back already cast.
 */
package com.nordetix.nocrop.sticker.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nordetix.nocrop.sticker.view.Sticker;
import com.nordetix.nocrop.widget.MagicTextView;

public class TextStickerHolder extends StickerHolder {
    @Override
    public View getView() {
        return getTextView();
    }

    private int gravity;
    private String text;
    private int textColor;
    private int strokeColor;
    private int backgroundColor = Color.TRANSPARENT;
    private String fontName;

    public TextStickerHolder(final Sticker sticker) {
        super(sticker);
        // Any other view type fails construction with UnsupportedOperationException, so callers
        // must check the type first, as StickerPresenter.selectSticker does.
        if (sticker.getView() instanceof MagicTextView) {
            captureStyle((MagicTextView) sticker.getView());
        } else {
            throw new UnsupportedOperationException();
        }
    }

    private void captureStyle(MagicTextView textView) {
        gravity = textView.getGravity();
        Drawable drawable = textView.getBackground();
        // Only a plain color background can be read back; any other drawable, or none, leaves the
        // transparent default in place.
        if (drawable instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) drawable).getColor();
        }
        textColor = textView.getCurrentTextColor();
        strokeColor = textView.getStrokeColor();
        fontName = textView.getTypefaceName();
        text = textView.getText().toString();
    }

    public MagicTextView getTextView() {
        // This must call super.getView(), because getView() here is overridden to call this method
        // and would recurse without end.
        return (MagicTextView) super.getView();
    }
}
