/*
 * Groups the attribute identifiers into arrays, with index constants giving each attribute's
 * position.
 */
package pl.droidsonroids.gif;

public final class R$styleable {
    public static final int[] GifTextureView=new int[]{R$attr.gifSource,R$attr.isOpaque};
    /**
     * These indices must match the element order in GifTextureView.
     */
    public static final int GifTextureView_gifSource=0;
    public static final int GifTextureView_isOpaque=1;
    public static final int[] GifView=new int[]{R$attr.freezesAnimation};
    public static final int GifView_freezesAnimation=0;
}
