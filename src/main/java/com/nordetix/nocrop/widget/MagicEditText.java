/*
 * Turns MagicTextView into an editable field by overriding the same TextView hooks an EditText
 * overrides: editable by default, arrow-key cursor movement, text kept across saved state, and
 * text always held as an Editable.
 */
package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

/**
 * The text editor's field: a MagicTextView (the same outline stroke and typeface name and file)
 * that is editable the way an EditText is.
 */
public class MagicEditText extends MagicTextView {

    public MagicEditText(Context context) {
        this(context, null);
    }

    public MagicEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle gives the field EditText's default look and focus handling.
        super(context, attrs, android.R.attr.editTextStyle);
    }

    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        return ArrowKeyMovementMethod.getInstance();
    }

    @Override
    public boolean getFreezesText() {
        return true;
    }

    @Override
    public Editable getText() {
        return (Editable) super.getText();
    }

    /**
     * Forcing EDITABLE whatever type the caller passes keeps the cast in getText valid.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.EDITABLE);
    }

    public void setSelection(int index) {
        Selection.setSelection(getText(), index);
    }

    /**
     * Only forwards to setFont, so a null typeface falls back to the default one.
     */
    public void applyFont(Typeface typeface, String name, String path) {
        setFont(typeface, name, path);
    }
}
