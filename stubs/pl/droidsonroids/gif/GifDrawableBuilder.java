// Stand-in for pl.droidsonroids.gif.GifDrawableBuilder (android-gif-drawable decodes natively, which cannot run on a JVM): builds a drawable of a GIF file's first frame through BitmapFactory.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GifDrawableBuilder {
    File source;
    GifOptions options;
    int sampleSize = 1;

    /**
     * The drawable the library would recycle into the new one; the stand-in decodes a fresh
     * frame instead, so it is not used.
     */
    public GifDrawableBuilder with(GifDrawable oldDrawable) {
        return this;
    }

    public GifDrawableBuilder options(GifOptions options) {
        this.options = options;
        return this;
    }

    public GifDrawableBuilder sampleSize(int sampleSize) {
        this.sampleSize = Math.max(1, sampleSize);
        return this;
    }

    public GifDrawableBuilder from(File file) {
        source = file;
        return this;
    }

    /** Throws IOException when the file is missing or holds no decodable image. */
    public GifDrawable build() throws IOException {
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
        return new GifDrawable(firstFrame, options != null && options.inIsOpaque);
    }
}
