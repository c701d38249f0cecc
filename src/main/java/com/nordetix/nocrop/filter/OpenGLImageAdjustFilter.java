/*
 * Stores integer adjustment settings and turns them into a configured ImageAdjustFilter on
 * request. The setters only record values. Each getOpenGLFilter call builds a new
 * ImageAdjustFilter, calls the group wrapper's initialise reflectively, and then pushes every
 * stored value divided by 100. Brightness, contrast, saturation and temperature default to 100,
 * which becomes 1.0; ImageAdjustFilter maps that to its initial adjust values. Blur, sharpen and
 * vignette default to 0.
 */
package com.nordetix.nocrop.filter;

import android.content.Context;

import com.nordetix.filter.opengl.OpenGLFilter;
import com.nordetix.filter.opengl.FilterResources;
import com.nordetix.filter.opengl.filter.Filter2;
import com.nordetix.filter.opengl.filter.GroupFilterWrapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class OpenGLImageAdjustFilter extends OpenGLFilter {
    private static final int BRIGHTNESS_DEFAULT = 100;

    private static final int CONTRAST_DEFAULT = 100;

    private static final int SATURATION_DEFAULT = 100;

    private static final int TEMPERATURE_DEFAULT = 100;

    private static final int BLUR_DEFAULT = 0;

    private static final int SHARPEN_DEFAULT = 0;

    private static final int VIGNETTE_DEFAULT = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Null when the no-argument constructor is used. It is passed straight to ImageAdjustFilter,
     * which then reads the shader through TextureUtils.
     */
    private FilterResources mOpts;

    private int mBrightness = BRIGHTNESS_DEFAULT;

    private int mContrast = CONTRAST_DEFAULT;

    private int mSaturation = SATURATION_DEFAULT;

    private int mTemperature = TEMPERATURE_DEFAULT;

    private int mBlur = BLUR_DEFAULT;

    private int mSharpen = SHARPEN_DEFAULT;

    private int mVignette = VIGNETTE_DEFAULT;

    public OpenGLImageAdjustFilter(FilterResources opts) {
        super(-100, false);
        mOpts = opts;
    }

    public OpenGLImageAdjustFilter() {
        this(null);
    }

    @Override
    protected void onConfig(Context context, JSONObject config) {

    }

    @Override
    public Filter2 getOpenGLFilter(Context context) throws IOException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // A new filter is built on each call, so settings changed later only reach filters built
        // afterwards.
        ImageAdjustFilter filter = new ImageAdjustFilter(context, mOpts);
        // the group wrapper's initialise() is not accessible, so it is invoked reflectively
        Method initialiseMethod = GroupFilterWrapper.class.getDeclaredMethod("initialise");
        if (initialiseMethod != null) {
            initialiseMethod.setAccessible(true);
            initialiseMethod.invoke(filter);
        }
        // Dividing by 100f keeps fractions. For example, brightness 150 becomes 1.5 and then an
        // adjust value of 0.5; vignette 30 becomes 0.3 and then an intensity of 0.7. initialise is
        // invoked before these calls.
        filter.setBrightness(mBrightness / 100f);
        filter.setBlur(mBlur / 100f);
        filter.setContrast(mContrast / 100f);
        filter.setSaturation(mSaturation / 100f);
        filter.setSharpen(mSharpen / 100f);
        filter.setTemperature(mTemperature / 100f);
        filter.setVignette(mVignette / 100f);

        return filter;
    }

    @Override
    public boolean isFilterProgressAble() {
        return false;
    }

    @Override
    public boolean isLomoEnable() {
        return false;
    }

    @Override
    public void setLomo(boolean holz) {

    }

    /**
     * 设置亮度
     */
    public void setBrightness(int brightness) {
        // Only stored here. A filter already returned by getOpenGLFilter keeps its old values
        // until getOpenGLFilter is called again.
        mBrightness = brightness;
    }

    /**
     * 设置对比度
     */
    public void setContrast(int contrast) {
        mContrast = contrast;
    }

    public void setSaturation(int saturation) {

        mSaturation = saturation;
    }

    /**
     * 设置色温
     */
    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }

    public void setSharpen(int srharpen) {
        mSharpen = srharpen;
    }

    public void setBlur(int blur) {
        mBlur = blur;
    }

    public void setVignette(int vignette) {
        mVignette = vignette;
    }

}
