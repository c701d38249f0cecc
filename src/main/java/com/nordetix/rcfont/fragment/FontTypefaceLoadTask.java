/*
 * Prepares typefaces for a list of FontBeans shown by SwitchFontFragment. Only fonts whose config
 * file passes the FileChecker test are considered. For each of these, the JSON config is read into
 * a TextStyle. The font file path is built from the config's folder name and the style's font
 * name, and the typeface is loaded from it. Fonts that yield a typeface get it attached and are
 * collected. If there are any, they are posted through runOnUiThread to FontTypefaceUiUpdateTask.
 */
package com.nordetix.rcfont.fragment;

import android.graphics.Typeface;
import android.view.View;

import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.bean.TextStyle;
import com.nordetix.rcfont.download.FileChecker;
import com.nordetix.rcfont.download.FileUtils;
import com.nordetix.rcfont.download.PermissionHelper;

import java.io.File;
import java.util.ArrayList;

class FontTypefaceLoadTask implements Runnable {
    final SwitchFontFragment fragment;
    final ArrayList list;
    final View view;

    FontTypefaceLoadTask(SwitchFontFragment f, ArrayList l, View v) {
        fragment = f;
        list = l;
        view = v;
    }

    @Override
    public void run() {
        try {
            ArrayList<FontBean> fonts = new ArrayList<>();
            for (FontBean font : (ArrayList<FontBean>) list) {
                String path = font.getConfigPath();
                File file = new File(path);
                if (!FileChecker.isInvalid(file)) {
                    try {
                        // Example: for the path "/x/fonts/style1/config.json", configpath is
                        // "/x/fonts/style1" and folder is "style1". A path with no "/" makes
                        // substring throw, and the catch below then drops that font.
                        String configpath = path.substring(0,
                                path.lastIndexOf("/"));
                        String folder = configpath.substring(configpath
                                .lastIndexOf("/") + 1);
                        String json = FileChecker.readFileContent(path);
                        TextStyle style = TextStyle.fromJson(json);
                        // The font file is looked up as folder/fontName, for example
                        // "style1/MyFont.ttf", through FileUtils.getFontPath.
                        String fontpath = FileUtils
                                .getFontPath(folder + File.separator
                                        + style.getFontName());
                        Typeface tempFace = PermissionHelper.loadTypeface(
                                view.getContext(), style.getFontName(), fontpath);
                        // A null typeface drops the font, so only beans that carry a typeface
                        // reach the adapter.
                        if (tempFace != null) {
                            font.setTempTypeFace(tempFace);
                            fonts.add(font);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Nothing is posted if no font loaded, or if the fragment is detached or has no
            // activity.
            if (fonts.size() > 0 && !fragment.isDetached()
                    && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(
                        new FontTypefaceUiUpdateTask(this, fonts));
            }
        } catch (Exception e) {
        }
    }
}
