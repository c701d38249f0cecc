/*
 * Defines a public class with no fields or methods.
 */
package com.nordetix.rcfont.download;

public class Placeholder {
}
