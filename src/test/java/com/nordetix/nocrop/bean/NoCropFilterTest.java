/*
 * Checks which Filter NoCropFilter.getFilter builds from its index: 10008 gives an OpenGLFilter
 * and 1500 a JNIFilter, both keeping the index, while 5 throws JSONException.
 */
package com.nordetix.nocrop.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.nordetix.filter.jni.JNIFilter;
import com.nordetix.filter.opengl.Filter;
import com.nordetix.filter.opengl.OpenGLFilter;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoCropFilterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lookupIndexGoesToTheConfiguredFilterNotTheNativeOne() throws Exception {
        // The two trailing zeros are the same in every case, so only the index varies between
        // tests.
        Filter filter = new NoCropFilter(10008, 0, 0).getFilter(context);
        assertTrue(filter instanceof OpenGLFilter);
        assertEquals(10008, filter.getFilterIndex());
    }

    @Test
    public void indexFrom1000Below10000GoesToTheNativeFilter() throws Exception {
        Filter filter = new NoCropFilter(1500, 0, 0).getFilter(context);
        assertTrue(filter instanceof JNIFilter);
        assertEquals(1500, filter.getFilterIndex());
    }

    @Test
    public void indexWithoutConfigurationThrowsJsonException() throws Exception {
        try {
            new NoCropFilter(5, 0, 0).getFilter(context);
            // Reached only if nothing was thrown. A JSONException is the expected outcome and ends
            // the test quietly.
            fail();
        } catch (JSONException expected) {
        }
    }
}
