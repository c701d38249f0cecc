/*
 * Declares an empty class with no fields or methods.
 */
package com.nordetix.rcfont.bean;

public class PlaceholderBean {
}
