/*
 * File filter that accepts only directories that are not hidden, so plain files and hidden folders
 * are left out of any listing that uses it.
 */
package com.nordetix.nocrop.activity;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {
    final PathSelectActivity activity;

    DirectoryFilter(final PathSelectActivity activity1) {
        this.activity = activity1;
    }

    public boolean accept(final File pathname) {
        return pathname.isDirectory() && !pathname.isHidden();
    }
}
