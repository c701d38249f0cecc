/*
 * Empty package-private class with no fields or methods.
 */
package com.nordetix.nocrop.fragment;

class Placeholder {
}
