/*
 * Keeps string settings in a Properties file named config inside the app's private config
 * directory. There is no in-memory copy: every read loads the whole file, and every write or
 * removal loads, changes and re-saves the whole file. The Context from the first getInstance call
 * is stored statically and used by every file access, so getInstance must run before any value is
 * read or written.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ConfigStore {
	private static ConfigStore instance = null;
	private static Context appContext;

	private ConfigStore(Context context) {
		appContext = context;
	}
	
	/**
	 * Only the first call's context is kept; later context arguments are ignored.
	 */
	public static ConfigStore getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigStore(context);
		}
		return instance;
	}
	
	/**
	 * get string value from config
	 */
	private static String readValue(String key) {
		Properties props = loadProperties();
		String val = "";
		if (props != null) {
			String value = props.getProperty(key);
			// A missing key, or a file that could not be read, yields the empty string rather than
			// null.
			val = value == null ? "" : new String(value);
		}

		return val;
	}

	/**
	 * get properties from config file
	 */
	private static Properties loadProperties() {
		Properties props = new Properties();
		FileInputStream input = null;
		// A missing file, as on first use, is swallowed here and leaves props empty. A write then
		// creates the file.
		try {
			File dirConf = appContext.getDir("config", Context.MODE_PRIVATE);
			input = new FileInputStream(dirConf.getPath() + File.separator
					+ "config");
			props.load(input);
		} catch (Exception e) {
		} finally {
			try {
				input.close();
			} catch (Exception e) {
			}
		}
		return props;
	}

	/**
	 * save properties to config file
	 */
	private static void saveProperties(Properties properties) {
		FileOutputStream fos = null;
		try {
			File dirConf = appContext.getDir("config", Context.MODE_PRIVATE);
			File conf = new File(dirConf, "config");
			fos = new FileOutputStream(conf);
			properties.store(fos, null);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * write string value to config
	 */
	private static void writeValue(String key, String value) {
		// Writes back every property loaded from the file plus this key.
		String newVal = new String(value);
		Properties props = loadProperties();
		props.setProperty(key, newVal);
		saveProperties(props);
	}
	
	public void removeKeys(String... keys){
		Properties properties = loadProperties();
		for(String key : keys){
			properties.remove(key);
		}
		saveProperties(properties);
	}

	public void putValue(String key, String value) {
		writeValue(key, value);
	}

	public String getValue(String key) {
		return readValue(key);
	}

}
