/*
 * Fits the source bitmap into the view with one scale-and-centre matrix, records the finger's
 * outline in bitmap pixels through the inverse of that matrix, and draws the picture with the
 * outline on top. Touches feed the outline and the magnifier, both in bitmap pixels, so the
 * outline stays tied to the picture at any view size. renderBitmap reuses the same outline as a
 * mask, so it must be called after the outline is drawn.
 */
package com.nordetix.doubleexposurelib.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the picture fitted into the view; a finger draws the outline to cut along, and
 * renderBitmap returns the picture with everything outside the closed outline transparent.
 */
public class JigsawRenderer extends View {
    private final Bitmap source;
    private final JigsawControlPanel controlPanel;
    /** The outline in the picture's own pixels. */
    private final Path path;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JigsawRenderer(Context context, Bitmap source, Path path, JigsawControlPanel controlPanel) {
        super(context);
        this.source = source;
        this.path = path != null ? path : new Path();
        this.controlPanel = controlPanel;
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setColor(Color.RED);
        pathPaint.setStrokeWidth(3);
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The smaller ratio keeps the whole picture visible. For example, a 1000x800 view and a
        // 2000x1000 source give min(0.5, 0.8) = 0.5, a 1000x500 picture, and a shift of (0, 150).
        float scale = Math.min((float) w / source.getWidth(), (float) h / source.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - source.getWidth() * scale) / 2, (h - source.getHeight() * scale) / 2);
        // onTouchEvent uses the inverse to map view points back to bitmap pixels.
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(source, matrix, bitmapPaint);
        canvas.save();
        // The outline is stored in bitmap pixels, so the same matrix puts it on the fitted picture
        // and scales its stroke with it.
        canvas.concat(matrix);
        canvas.drawPath(path, pathPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        // With the example above, a touch at (500, 400) becomes ((500-0)/0.5, (400-150)/0.5) =
        // (1000, 500).
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch discards the earlier outline, so there is only ever one outline.
                path.reset();
                path.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Closing joins the last point to the first, so renderBitmap gets a closed area.
                path.close();
                controlPanel.show(null, 0, 0, 0);
                invalidate();
                return true;
            default:
                return true;
        }
        // The radius is an eighth of the source width: 2000 pixels gives 250, so the panel shows
        // 500x500 pixels around the finger. The floor of 1 covers sources narrower than 8 pixels.
        controlPanel.show(source, point[0], point[1], Math.max(1, source.getWidth() / 8));
        invalidate();
        return true;
    }

    /**
     * The picture cut along the outline, drawn at width x height.
     */
    public Bitmap renderBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Each axis is scaled separately, so a width and height of another shape stretch both the
        // outline and the picture.
        canvas.scale((float) width / source.getWidth(), (float) height / source.getHeight());
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The default paint fills with opaque black. SRC_IN then keeps source pixels only where
        // that fill is, so an empty outline gives a fully transparent bitmap.
        canvas.drawPath(path, fill);
        Paint in = new Paint(Paint.FILTER_BITMAP_FLAG);
        in.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, in);
        return result;
    }
}
