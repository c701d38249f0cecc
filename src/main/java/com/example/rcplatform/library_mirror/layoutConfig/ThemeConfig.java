/*
 * Gives the photo module the same StandardTheme style that the other module configs use.
 */
package com.example.rcplatform.library_mirror.layoutConfig;

import com.example.rcplatform.library_mirror.R;
import com.nordetix.layoutlib.config.PhotoTheme;

public class ThemeConfig implements PhotoTheme {

    @Override
    public int getThemeStyle() {
        return R.style.StandardTheme;
    }

}
