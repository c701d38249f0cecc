/*
 * Download provider: saves a template into given directories and reports its save directory.
 */
package com.nordetix.layoutlib.provider;

import android.content.Context;

public interface DownloadTheme extends PipBaseProvider {
    public void saveTemplate(Context context, String tempName, String filePathName, String catchPath, String dirPath);
    public String getSaveDirectory(Context context);
}
