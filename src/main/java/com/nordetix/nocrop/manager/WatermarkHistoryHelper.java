package com.nordetix.nocrop.manager;

/**
 * Keeps the edit history of the watermark manager.
 */
public class WatermarkHistoryHelper {

	/** The dirty. E.g. unsaved or saved? */
	boolean dirty = false;
	
	/** The listener. Keep copy of edit history listener */
	private EditHistoryListener listener = new HistoryRecorder(this);

	/** The history. Edit history held by helper */
	EditHistory history = new EditHistory(this);

	/**
	 * Instantiates a new edit history helper.
	 *
	 * @param manager the manager
	 */
	public WatermarkHistoryHelper(WatermarkManager manager) {
		// The recorder is registered at construction, so edits are recorded from the moment the
		// helper exists.
		manager.setHistoryListener(listener);
	}

	/**
	 * Clear history.
	 */
	public void clear() {
		history.clear();
	}
}
