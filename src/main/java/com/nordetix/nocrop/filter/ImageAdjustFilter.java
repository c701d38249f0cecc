/*
 * Builds a three-pass GL filter group: a shader adjust pass for brightness, contrast, saturation
 * and temperature, then a sharpen pass, then a vignette pass. The constructor creates only the
 * adjust pass. createFilterGroup fetches the sharpen filter, creates the vignette filter and
 * stores the group. The public setters convert caller values before forwarding them: brightness,
 * saturation and temperature are lowered by one, and vignette is inverted. Sharpen and vignette
 * values are dropped until createFilterGroup has run, because those fields are null before then.
 */
package com.nordetix.nocrop.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.SpecialFilter;
import com.nordetix.filter.opengl.FilterResources;
import com.nordetix.filter.opengl.filter.AbstractGlFilter;
import com.nordetix.filter.opengl.filter.MultiPassFilterGroup;
import com.nordetix.filter.opengl.filter.Filter2;
import com.nordetix.filter.opengl.filter.SharpenFilter;
import com.nordetix.filter.opengl.filter.VignetteFilter;
import com.nordetix.filter.opengl.filter.GroupFilterWrapper;
import com.nordetix.filter.opengl.utils.TextureUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片处理filter 包括了亮度，对比度，饱和度，锐化，色温，暗角调节
 */
@SuppressLint("WrongCall")
public class ImageAdjustFilter extends GroupFilterWrapper {

    private final static float BRIGHTNESS_MIN = -1F;

    private final static float BRIGHTNESS_MAX = 1F;

    private final static float BRIGHTNESS_DEFAULT = 0F;

    private final static float CONTRAST_MIN = 2F;

    private final static float CONTRAST_MAX = 0F;

    private final static float CONTRAST_DEFAULT = 1F;

    private final static float SATURATION_MIN = -1F;

    private final static float SATURATION_MAX = 1F;

    private final static float SATURATION_DEFAULT = 0F;

    private final static float TEMPERATURE_MIN = -1F;

    private final static float TEMPERATURE_MAX = 1F;

    private final static float TEMPERATURE_DEFAULT = 0F;

    /**
     * Created in the constructor, so the four adjust setters can be called before
     * createFilterGroup has run.
     */
    private AdjustFilter mAdjustFilter;

    private SharpenFilter mSharpenFilter;

    private Filter2 mVignetteFilter;

    public ImageAdjustFilter(Context context, FilterResources opts) throws IOException {
        mAdjustFilter = new AdjustFilter(context, opts);
    }

    public void setBrightness(float brightness) {
        // Shifts the caller's scale down by one. For example, 1.0 (the 100/100 default from
        // OpenGLImageAdjustFilter) becomes 0, which equals AdjustFilter's initial brightness.
        mAdjustFilter.setBrightness(brightness - 1);
    }

    public void setContrast(float contrast) {
        // Contrast is passed unshifted, so a caller value of 1.0 equals AdjustFilter's initial
        // contrast of 1.
        mAdjustFilter.setContrast(contrast);
    }

    public void setSaturation(float saturation) {
        mAdjustFilter.setSaturation(saturation - 1);
    }

    public void setTemperature(float temperature) {

        mAdjustFilter.setTemperature(temperature - 1);
    }

    public void setSharpen(float sharpen) {
        // The field is null before createFilterGroup runs, and it stays null if fetching the
        // sharpen filter threw. In either case the value is discarded.
        if (mSharpenFilter != null) {
            mSharpenFilter.setSpecIntensity(sharpen);
        }

    }

    public void setBlur(float blur) {
    }

    public void setVignette(float vignette) {
        if (mVignetteFilter != null) {
            // Inverts the scale: a vignette of 0 gives intensity 1, and 0.3 gives 0.7.
            mVignetteFilter.setSpecIntensity(1 - vignette);
        }
    }

    @Override
    protected MultiPassFilterGroup createFilterGroup() {
        try {
            // The cast expects the SHARPEN entry to return a SharpenFilter. If any exception is
            // thrown, it is printed and the field keeps its previous value, which is null on the
            // first build.
            mSharpenFilter = (SharpenFilter) SpecialFilter.SHARPEN.getFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mVignetteFilter = new VignetteFilter();

        // List order is pass order: the adjust output feeds sharpen, and sharpen feeds vignette.
        ArrayList<Filter2> filters = new ArrayList<Filter2>();
        filters.add(mAdjustFilter);
        filters.add(mSharpenFilter);
        filters.add(mVignetteFilter);
        mGroup = new MultiPassFilterGroup(filters);
        return mGroup;
    }

    /**
     * Holds the most recently built group; it is assigned and returned by createFilterGroup.
     */
    private MultiPassFilterGroup mGroup;

    /**
     * The vertex shader transforms positions by uMVPMatrix and texture coordinates by uSTMatrix.
     * The fragment shader is loaded from a raw resource. Four float uniforms are located once in
     * onInited and uploaded before every draw in onPreDrawArray.
     */
    public static class AdjustFilter extends AbstractGlFilter {
        private float mBrightness = 0f;

        private float mContrast = 1f;

        private float mSaturation = 0f;

        public void setTextureAngle(int textureAngle) {

        }

        private int mBrightnessLocation;

        private int mContrastLocation;

        private int mSaturationLocation;

        private int mTemperatureLocation;

        private float mTemperature = 0f;

        public AdjustFilter(Context context, com.nordetix.filter.opengl.FilterResources opts) throws IOException {
            super(
                    "" +
                            "attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n" +
                            " \n" +
                            "varying vec2 textureCoordinate;\n" +
                            "uniform mat4 uMVPMatrix;\n" +
                            "uniform mat4 uSTMatrix;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = uMVPMatrix* position;\n" +
                            "    textureCoordinate =(uSTMatrix*inputTextureCoordinate).xy;\n" +
                            "}",
                    getShader(context, opts));
        }

        private static String getShader(Context context, com.nordetix.filter.opengl.FilterResources opts) throws IOException {
            // Resolves the raw resource by name at run time. getIdentifier returns 0 when no
            // resource has that name, and opening id 0 then throws Resources.NotFoundException.
            int resId = context.getResources().getIdentifier(
                    "com_nordetix_filter_fragment_shader_image_adjust", "raw", context.getPackageName());
            // If the options supply a shader reader, it reads from the opened raw stream.
            // Otherwise TextureUtils reads the shader by resource id.
            if (opts != null && opts.getShaderReader() != null) {
                return opts.getShaderReader().readShader(context, context.getResources().openRawResource(resId));
            } else {
                return TextureUtils.readShaderFromRawResource(context, resId);
            }
        }

        @Override
        public void onPreDrawArray() {
            // Runs on every draw, so a setter change reaches the shader on the next draw without
            // re-initialising. This relies on onInited having stored the locations first.
            GLES20.glUniform1f(mBrightnessLocation, mBrightness);
            GLES20.glUniform1f(mContrastLocation, mContrast);
            GLES20.glUniform1f(mSaturationLocation, mSaturation);
            GLES20.glUniform1f(mTemperatureLocation, mTemperature);

        }

        @Override
        public void onInited() {
            // The uniform names are generic. Brightness maps to specIntensity2, contrast to 3,
            // saturation to 4 and temperature to 5. A name missing from the program yields -1, and
            // OpenGL ignores glUniform1f calls at location -1.
            mBrightnessLocation = GLES20.glGetUniformLocation(getProgram(), "specIntensity2");
            mContrastLocation = GLES20.glGetUniformLocation(getProgram(), "specIntensity3");
            mSaturationLocation = GLES20.glGetUniformLocation(getProgram(), "specIntensity4");
            mTemperatureLocation = GLES20.glGetUniformLocation(getProgram(), "specIntensity5");
        }

        public void setBrightness(float b) {
            mBrightness = b;
        }

        public void setContrast(float contrast) {
            mContrast = contrast;
        }

        public void setSaturation(float saturation) {
            mSaturation = saturation;
        }

        public void setTemperature(float t) {
            mTemperature = t;
        }

    }
}
