package com.nordetix.filter.opengl.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import com.nordetix.testgl.ShadowGLES20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToneCurveFilterTest {

    @Test
    public void curvesBecomeTheLookupTextureOnDraw() {
        ToneCurveFilter filter = new ToneCurveFilter();
        filter.setRedControlPoints(new PointF[]{new PointF(255, 255), new PointF(0, 0), new PointF(128, 250)});
        filter.setBlueControlPoints(new PointF[]{new PointF(0, 0), new PointF(255, 200)});
        filter.setRgbCompositeControlPoints(new PointF[]{new PointF(0, 0), new PointF(64, 90), new PointF(255, 255)});
        filter.init();
        filter.onDraw(0);

        Bitmap lut = ShadowGLES20.getTexture(filter.toneCurveTextureId[0]);
        assertEquals(256, lut.getWidth());
        // composite 0 -> 0; red and blue pass through their first points
        assertEquals(Color.argb(255, 0, 0, 0), lut.getPixel(0, 0));
        // composite ends at 255; blue's straight line ends at 200
        assertEquals(Color.argb(255, 255, 255, 200), lut.getPixel(255, 0));
        // red's control point 250 plus the composite's lift at 128 passes 255 and is clamped
        assertEquals(255, Color.red(lut.getPixel(128, 0)));
        // blue at 128: the line gives 100, lifted by the composite by as much as green is
        int lift = Color.green(lut.getPixel(128, 0)) - 128;
        assertEquals(100 + lift, Color.blue(lut.getPixel(128, 0)), 1);
    }
}
