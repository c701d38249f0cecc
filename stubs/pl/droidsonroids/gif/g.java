// Stand-in for pl.droidsonroids.gif.GifOptions under its obfuscated name g (android-gif-drawable, not usable on a JVM): a(boolean) = setInIsOpaque.
package pl.droidsonroids.gif;

public class g {
    boolean inIsOpaque;

    public void a(boolean inIsOpaque) {
        this.inIsOpaque = inIsOpaque;
    }
}
