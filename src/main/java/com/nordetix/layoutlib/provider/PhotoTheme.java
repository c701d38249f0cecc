/*
 * Provider type adding nothing beyond PipBaseProvider's theme type.
 */
package com.nordetix.layoutlib.provider;

public interface PhotoTheme extends PipBaseProvider {
}
