/*
 * Shows a bitmap through an OpenGL filter in a GLSurfaceView that draws only on request. The
 * constructor sets up an ES 2 context, a FilterRenderer and the filter found at index 0. Later
 * calls change the bitmap, filter or intensity on the renderer and then call requestRender so the
 * change gets drawn. The current OpenGLFilter and the Filter2 built from it are shared state:
 * setFilter rebuilds the render filter, setFilterPorgress passes the filter's real progress to the
 * renderer as intensity, and invokeFilterMethods calls methods on both. release hands cleanup to
 * the renderer.
 */
package com.nordetix.filter.opengl.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.nordetix.filter.opengl.Filter;
import com.nordetix.filter.opengl.OpenGLFilter;
import com.nordetix.filter.opengl.render.FilterRenderer;
import com.nordetix.filter.opengl.filter.Filter2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class FilterImageView extends GLSurfaceView {

    private FilterRenderer renderer;
    private Filter2 renderFilter;
    private OpenGLFilter filter;
    private int offset;

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The client version has to be set before setRenderer below, because GLSurfaceView does
        // not accept it once a renderer is attached.
        setEGLContextClientVersion(2);
        renderer = new FilterRenderer();
        try {
            // Any failure here is only printed, so the renderer is still attached below even when
            // no filter was set.
            filter = (OpenGLFilter) Filter.getFilterByIndex(getContext(), 0);
            renderer.setRenderFilter(filter.getRenderFilter(getContext()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setRenderer(renderer);
        // In this mode a frame is drawn only after requestRender, which is why each setter ends
        // with one.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        requestRender();
    }

    public void setImageBitmap(Bitmap bitmap) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Because offset is reset to 0 here, applyBitmap gets repeat false and only swaps the
        // bitmap, keeping the current render filter.
        offset = 0;
        applyBitmap(bitmap, offset != 0, 0);
    }

    private void applyBitmap(Bitmap bitmap, boolean repeat, int random) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (bitmap == null) {
            throw new NullPointerException();
        }
        if (repeat) {
            // When repeating, the renderer offset is set to the negated offset and the render
            // filter is rebuilt before the new bitmap is handed over.
            renderer.setOffset(-offset);
            setRenderFilter(filter);
        }
        renderer.setBitmap(bitmap);
        requestRender();
    }

    private void setRenderFilter(OpenGLFilter filter) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        renderFilter = filter.getRenderFilter(getContext());
        // The newly built render filter starts at the filter's current real progress.
        renderFilter.setSpecIntensity(filter.getRealProgress());
        renderer.setRenderFilter(renderFilter);
    }

    public void setFilterPorgress(int progress) {
        // Progress is clamped to 0..100 before the filter turns it into real progress, so 130
        // becomes 100 and -5 becomes 0.
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        filter.setFilterProgress(progress);
        renderer.setIntensity(filter.getRealProgress());
        requestRender();
    }

    public void setFilter(OpenGLFilter f) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

        if (!this.filter.equals(f.getFilterIndex())) {
            this.filter = f;
            renderer.setOffset(-offset);
            setRenderFilter(this.filter);
            requestRender();
        }
    }

    public Bitmap filterBitmap(Context context, Bitmap bitmap) {
        return filter.filterBitmap(context, bitmap, false);
    }

    // Calls a named method on the filter and another on its render filter via reflection
    public void invokeFilterMethods(String methodName, String methodName2,
                                    Class<?>[] parameterTypes,
                                    Class<?>[] parameterTypes2, Object[] args,
                                    Object[] args2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The filter method runs first, then the render filter method, then one redraw. getMethod
        // finds only public methods, inherited ones included, and throws NoSuchMethodException for
        // an unknown name.
        filter.getClass().getMethod(methodName, parameterTypes).invoke(filter,
                args);
        renderFilter.getClass().getMethod(methodName2, parameterTypes2)
                .invoke(renderFilter, args2);
        requestRender();
    }

    public void release() {
        if (renderer != null) {
            renderer.release();
            requestRender();
        }
    }
}
