/*
 * getType selects theme attributes through ThemeResolver in the activities.
 */
package com.nordetix.layoutlib.provider;

public interface PipBaseProvider {
    public int getType();
}
