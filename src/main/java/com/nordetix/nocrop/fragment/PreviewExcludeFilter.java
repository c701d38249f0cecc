/*
 * File name filter that accepts every file except one named exactly "preview.png", matched
 * case-sensitively, so previews stay out of the image lists.
 */
package com.nordetix.nocrop.fragment;

import java.io.File;
import java.io.FilenameFilter;

final class PreviewExcludeFilter implements FilenameFilter {

	@Override
	public boolean accept(File dir, String filename) {
		if("preview.png".equals(filename))
			return false;
		return true;
	}
	
}
