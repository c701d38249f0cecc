/*
 * Builds an archive whose only entry is "../escaped.png" and requires unzip to throw IOException
 * rather than write beside the target folder.
 */
package com.nordetix.sticker.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipExtractorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void entryOutsideTheTarget_abortsTheUnzip() throws Exception {
        File zip = tmp.newFile("evil.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("../escaped.png"));
        out.write(1);
        out.close();
        File dest = new File(tmp.getRoot(), "cate");
        try {
            ZipExtractor.unzip(zip, dest.getPath());
            fail("unzipped outside the folder");
        } catch (IOException expected) {
        }
        // Checked after the exception too, since a file written before the failure would still
        // have escaped the target.
        assertFalse(new File(tmp.getRoot(), "escaped.png").exists());
    }
}
