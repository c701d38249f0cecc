// Stand-in for pl.droidsonroids.gif.GifOptions (android-gif-drawable, not usable on a JVM).
package pl.droidsonroids.gif;

public class GifOptions {
    boolean inIsOpaque;

    public void setInIsOpaque(boolean inIsOpaque) {
        this.inIsOpaque = inIsOpaque;
    }
}
