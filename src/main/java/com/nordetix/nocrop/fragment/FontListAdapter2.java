/*
 * Builds the font grid's cells from FontPickerFragment.fonts. Each cell shows a font's display
 * name in its own typeface, and the selected font is marked by text colour. Typefaces are looked
 * up in FontManager's map by font file path. A miss starts a FontLoadTask, which adds the typeface
 * to that map and applies it to the cell. Index 0 is the default entry that populateFonts puts
 * first, and it always uses Typeface.DEFAULT.
 */
package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.manager.FontManager;

import java.util.Map;

class FontListAdapter2 extends BaseAdapter {
    /**
     * FontLoadTask writes loaded typefaces into this map, and getTypeface reads them by file path.
     */
    Map<String, Typeface> typefaceCache = null;
    /**
     * FontLoadTask also uses this context to create typefaces.
     */
    Context context;
    private FontManager fontManager;
    final FontPickerFragment fragment;

    public FontListAdapter2(FontPickerFragment fontPickerFragment) {
        super();
        this.fragment = fontPickerFragment;
        context = fragment.getActivity();

        typefaceCache = FontManager.getInstance().getTypefaces();

        fontManager = FontManager.getInstance();
        typefaceCache = fontManager.getTypefaces();
    }


    @Override
    public int getCount() {
        // The count follows the fragment's list, so that list must be refilled before
        // notifyDataSetChanged.
        return fragment.fonts.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers get items from fragment.fonts by position instead, as onItemClick does.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get font item
        FontBean fontBean = fragment.fonts.get(position);
        // create view
        if (convertView == null) {
            // Recycled cells are reused as they are, so every property below is reset on each
            // bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_font_item, parent, false);
        }
        TextView fontNameTxt = (TextView) convertView.findViewById(R.id.cell_font_item_name);

        // The cast requires the name view's parent in cell_font_item to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fontNameTxt.getLayoutParams();
        // left and right columns get different left margins
        if (position % 2 == 0) {
            lp.leftMargin = fragment.getResources().getDimensionPixelSize(R.dimen.cell_font_item_left_margin_left);
        } else {
            lp.leftMargin = fragment.getResources().getDimensionPixelSize(R.dimen.cell_font_item_left_margin_right);
        }

        fontNameTxt.setLayoutParams(lp);

        fontNameTxt.setText(fontBean.getDisplayName());
        // load typeface
        loadTypeface(position, fontBean.getFilePath(), fontNameTxt);
        // update seleted state
        boolean isFontSelected = false;
        // The match is on getName, not the display name; a null selectedFontName marks no cell.
        if ((fragment.selectedFontName != null) && (fragment.selectedFontName.equals(fontBean.getName()))) {
            Log.d("font list","is selected");
            isFontSelected = true;
        }
        if (isFontSelected) {
            fontNameTxt.setTextColor(fragment.getResources().getColor(R.color.nc_ui_btn_normal));
        } else {
            fontNameTxt.setTextColor(fragment.getResources().getColor(R.color.nc_txt_white));
        }

        return convertView;
    }

    public Typeface getTypeface(String fontPath) {
        // Returns null for a font whose typeface hasn't finished loading.
        return typefaceCache.get(fontPath);
    }

    private void loadTypeface(int position, String fontPath, TextView fontNameTxt) {
        Typeface typeface = null;
        // use default typeface if position == 0
        if (position == 0) {
            typeface = Typeface.DEFAULT;
        } else {
            typeface = typefaceCache.get(fontPath);
        }
        if (typeface != null) {
            fontNameTxt.setTypeface(typeface);
        } else {
            FontLoadTask task = new FontLoadTask(this, fontNameTxt, fontPath);
            // The thread-pool executor lets several fonts load in parallel instead of one after
            // another.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
