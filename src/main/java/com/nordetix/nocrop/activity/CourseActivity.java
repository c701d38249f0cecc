/*
 * An Activity subclass that adds no behaviour and keeps every default.
 */
package com.nordetix.nocrop.activity;

import android.app.Activity;

public class CourseActivity extends Activity {
}
