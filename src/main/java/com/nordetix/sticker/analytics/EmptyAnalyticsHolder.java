/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.nordetix.sticker.analytics;

public class EmptyAnalyticsHolder {
}
