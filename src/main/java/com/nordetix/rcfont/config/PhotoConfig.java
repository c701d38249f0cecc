/*
 * Supplies the photo screen's PhotoTheme, which consists only of a theme style resource.
 */
package com.nordetix.rcfont.config;

import com.nordetix.layoutlib.config.PhotoTheme;
import com.nordetix.rcfont.R;

public class PhotoConfig implements PhotoTheme {
    @Override
    public int getThemeStyle() {
        return R.style.PhotoImTheme_fontlib;
    }
}
