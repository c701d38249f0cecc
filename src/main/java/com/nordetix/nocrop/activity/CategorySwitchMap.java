/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.nordetix.nocrop.activity;

 class CategorySwitchMap {
}
