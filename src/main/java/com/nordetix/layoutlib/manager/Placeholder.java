/*
 * Declares an empty package-private class with no members and no behavior.
 */
package com.nordetix.layoutlib.manager;

class Placeholder {
}
