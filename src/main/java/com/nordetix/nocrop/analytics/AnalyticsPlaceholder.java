/*
 * Empty class with no fields or methods.
 */
package com.nordetix.nocrop.analytics;

public class AnalyticsPlaceholder {

}
