/*
 * Singleton front for font data kept through DatabaseHelper: it reads font lists, looks fonts up
 * by name and writes status changes. Each write also updates FontGalleryManager's collection.
 * loadFontList asks FontUpdater whether new fonts exist and bundles that flag into the FontList.
 */
package com.nordetix.nocrop.manager;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.bean.FontList;
import com.nordetix.nocrop.db.DatabaseHelper;
import com.nordetix.nocrop.font.FontUpdater;

import java.util.ArrayList;

public class FontRepository {
    private static FontRepository instance;

    private FontRepository() {
    }

    public static FontRepository getInstance() {
        if (instance == null) {
            instance = new FontRepository();
        }
        return instance;
    }

    public FontList loadFontList() {
        ArrayList<FontBean> fontList = DatabaseHelper.getInstance(NoCropApplication.getInstance())
                .getFontList(0, true);
        FontList result = new FontList(fontList, FontUpdater.getInstance().hasNewFonts());
        return result;
    }

    public ArrayList<FontBean> getFontList2(boolean second) {
        // Runs the same query as loadFontList with an extra flag passed through, returning the raw
        // rows without the new-fonts flag or the FontList wrapper.
        return DatabaseHelper.getInstance(NoCropApplication.getInstance()).getFontList(0, true, second);
    }

    public void saveFont(FontBean fontBean) {
        // Saving removes the bean from the gallery before updating the database row, the reverse
        // of markFontDeleted, which adds it.
        FontGalleryManager.getInstance().removeFont(fontBean);
        DatabaseHelper.getInstance(NoCropApplication.getInstance()).updateFont(fontBean);
    }

    /**
     * A deleted font: status is set to 1 before the gallery and database see the bean, so both
     * get the updated value.
     */
    public void markFontDeleted(FontBean fontBean) {
        fontBean.setStatus(1);
        FontGalleryManager.getInstance().addFont(fontBean);
        DatabaseHelper.getInstance(NoCropApplication.getInstance()).updateFont(fontBean);
    }

    public FontBean getFontByName(String fontName) {
        return DatabaseHelper.getInstance(NoCropApplication.getInstance()).getFontByName(fontName);
    }
}
