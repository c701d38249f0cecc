package com.nordetix.nocrop.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.FilterResources;
import com.nordetix.filter.opengl.filter.AbstractGlFilter;
import com.nordetix.filter.opengl.utils.TextureUtils;

import java.io.IOException;

/**
 * Single GL pass that feeds brightness, contrast, saturation and temperature to the fragment
 * shader. The vertex shader transforms positions by uMVPMatrix and texture coordinates by
 * uSTMatrix.
 */
public class ImageAdjustFilter$AdjustFilter extends AbstractGlFilter {
    private float mBrightness = 0f;

    private float mContrast = 1f;

    private float mSaturation = 0f;

    public void setTextureAngle(int textureAngle) {

    }

    /**
     * Filled in onInited. Until then these hold 0.
     */
    private int mBrightnessLocation;

    private int mContrastLocation;

    private int mSaturationLocation;

    private int mTemperatureLocation;

    private float mTemperature = 0f;

    public ImageAdjustFilter$AdjustFilter(Context context, com.nordetix.filter.opengl.FilterResources opts) throws IOException {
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
        // getIdentifier returns 0 when no raw resource has this name, and openRawResource(0) then
        // throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(
                "com_nordetix_filter_fragment_shader_image_adjust", "raw", context.getPackageName());
        // A shader reader supplied in opts gets the raw stream and may rewrite the source.
        // Otherwise the resource is read as is.
        if (opts != null && opts.getShaderReader() != null) {
            return opts.getShaderReader().readShader(context, context.getResources().openRawResource(resId));
        } else {
            return TextureUtils.readShaderFromRawResource(context, resId);
        }
    }

    @Override
    public void onPreDrawArray() {
        // Values are uploaded every time this runs, so a setter takes effect on the next draw
        // without reinitialising.
        GLES20.glUniform1f(mBrightnessLocation, mBrightness);
        GLES20.glUniform1f(mContrastLocation, mContrast);
        GLES20.glUniform1f(mSaturationLocation, mSaturation);
        GLES20.glUniform1f(mTemperatureLocation, mTemperature);

    }

    @Override
    public void onInited() {
        // These names must match the fragment shader's uniforms. A missing name yields -1, and
        // glUniform1f silently ignores location -1.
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
