/*
 * Extracts every entry of a zip archive into a destination directory, creating that directory if
 * needed. Each entry path is resolved against the directory and checked by canonical path to stay
 * inside it. Its bytes are then copied in 1024-byte chunks. An entry that resolves outside stops
 * extraction with an IOException.
 */
package com.nordetix.sticker.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {
    public static void unzip(File src, String dest) throws IOException {
        Enumeration<?> enumeration;
        File destinationParentDir = new File(dest);
        if (!destinationParentDir.exists() || !destinationParentDir.isDirectory()) {
            destinationParentDir.mkdirs();
        }
        String basePath = new File(destinationParentDir, ".").getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/outside" from passing the prefix
        // test for "/data/out".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        ZipFile zipFile = new ZipFile(src);
        try {
            for (enumeration = zipFile.entries(); enumeration.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) enumeration.nextElement();
                String entryName = entry.getName();
                File outFile = new File(destinationParentDir, entryName);
                // An entry named "../x.png" resolves outside basePath and is rejected.
                if (!outFile.getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Zip entry is outside of the target dir: " + entryName);
                }
                String filePath = outFile.getPath();
                System.out.println(filePath);
                InputStream inputStream = zipFile.getInputStream(entry);
                OutputStream outputStream = new FileOutputStream(filePath);
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the copy.
                while (0 < (len = inputStream.read(buf))) {
                    outputStream.write(buf, 0, len);
                }
                inputStream.close();
                outputStream.close();
            }
        } finally {
            // The archive is closed even when an entry fails.
            if (zipFile != null) {
                zipFile.close();
            }
        }
        zipFile.close();
        System.out.println("******************解压完毕********************");
    }
}
