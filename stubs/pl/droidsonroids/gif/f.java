// Stand-in for pl.droidsonroids.gif.GifDrawableBuilder's obfuscated name f (android-gif-drawable, not usable on a JVM): a(c) = with, a(g) = options, a(int) = sampleSize.
package pl.droidsonroids.gif;

public class f extends GifDrawableBuilder {
    /**
     * The drawable the library would recycle into the new one; the stand-in decodes a fresh
     * frame instead, so it is not used.
     */
    public f a(c oldDrawable) {
        return this;
    }

    public f a(g options) {
        this.options = options;
        return this;
    }

    public f a(int sampleSize) {
        this.sampleSize = Math.max(1, sampleSize);
        return this;
    }
}
