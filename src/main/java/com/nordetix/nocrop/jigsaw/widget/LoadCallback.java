/*
 * Brackets a bulk load: start on the caller's thread, finish via handler.
 */
package com.nordetix.nocrop.jigsaw.widget;

public interface LoadCallback {
	void onLoadStart();

	void onLoadFinished();
}
