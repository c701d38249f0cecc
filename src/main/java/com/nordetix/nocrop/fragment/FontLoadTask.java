/*
 * Loads one font file off the UI thread with FontManager.createTypeface, stores the typeface in
 * the adapter's map under its path, and applies it to the TextView it was started for. Grid cells
 * are recycled, so onPreExecute captures the label text. The typeface is then applied only if the
 * view still shows that text when loading ends.
 */
package com.nordetix.nocrop.fragment;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.TextView;

import com.nordetix.nocrop.manager.FontManager;

class FontLoadTask extends AsyncTask<Void, Void, Typeface> {
    final String fontName;
    final TextView textView;
    String originalText = null;

    final FontListAdapter2 adapter;

    FontLoadTask(FontListAdapter2 adapter, TextView textView, String fontPath) {
        super();
        this.adapter = adapter;
        this.textView = textView;
        this.fontName = fontPath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        originalText = textView.getText().toString();
    }

    @Override
    protected Typeface doInBackground(Void... params) {
        return loadFont();
    }

    protected Typeface loadFont() {
        return FontManager.createTypeface(adapter.context, fontName);
    }

    @Override
    protected void onPostExecute(Typeface typeface) {
        applyTypeface(typeface);
    }

    protected void applyTypeface(Typeface typeface) {
        // A null result caches nothing and leaves the view's typeface as it is, so the next bind
        // of that cell tries again.
        if (typeface != null) {
            // cache it
            adapter.typefaceCache.put(fontName, typeface);
            // apply typeface only if the view still shows the same text
            if (originalText.equals(textView.getText().toString())) {
                textView.setTypeface(typeface);
            }
        }
    }
}
