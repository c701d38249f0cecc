// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable decodes natively, which cannot run on a JVM): shows the GIF's first frame, not animated.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    private final boolean opaque;

    GifDrawable(Bitmap firstFrame, boolean opaque) {
        // The system density keeps the drawable at the frame's pixel size.
        super(Resources.getSystem(), firstFrame);
        this.opaque = opaque;
    }

    @Override
    public int getOpacity() {
        return opaque ? PixelFormat.OPAQUE : super.getOpacity();
    }
}
