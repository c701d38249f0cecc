/*
 * Checks under Robolectric that application startup registered the running application as the
 * instance, left a .nomedia file in each of the fonts, temp and stickers folders, and initialised
 * the shared image loader.
 */
package com.nordetix.nocrop;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NoCropApplicationTest {

    @Test
    public void startMakesFolders_andSetsUpImageLoader() {
        assertSame(RuntimeEnvironment.getApplication(), NoCropApplication.getInstance());
        for (String dir : new String[]{AppConfig.fontsDir, AppConfig.tempDir, AppConfig.stickersDir}) {
            // isFile is false whether the marker or the whole folder is missing, so one check
            // covers both.
            assertTrue(dir, new File(dir, ".nomedia").isFile());
        }
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
