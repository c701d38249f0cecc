// Stand-in for pl.droidsonroids.gif.GifDrawableBuilder (android-gif-drawable decodes natively, which cannot run on a JVM): builds a drawable of a GIF file's first frame through BitmapFactory.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GifDrawableBuilder {
    File source;
    g options;
    int sampleSize = 1;

    public GifDrawableBuilder from(File file) {
        source = file;
        return this;
    }

    /** Throws IOException when the file is missing or holds no decodable image. */
    public c build() throws IOException {
        if (source == null) {
            throw new NullPointerException("Source is not set");
        }
        if (!source.isFile()) {
            throw new FileNotFoundException(source.getPath());
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap firstFrame = BitmapFactory.decodeFile(source.getPath(), decodeOptions);
        if (firstFrame == null) {
            throw new IOException("Not a decodable image: " + source.getPath());
        }
        return new c(firstFrame, options != null && options.inIsOpaque);
    }
}
