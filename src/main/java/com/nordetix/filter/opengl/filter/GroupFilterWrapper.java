/*
 * Presents a MultiPassFilterGroup, built by a subclass in createFilterGroup(), as a single filter,
 * forwarding nearly every call unchanged. The group exists only after initialise() runs, so a
 * subclass must call it before init(), draws or setters reach the wrapper. The border methods do
 * nothing here. The source texture is both forwarded to the group and kept locally for
 * getSourceTexture().
 */
package com.nordetix.filter.opengl.filter;

import android.annotation.SuppressLint;

import com.nordetix.filter.opengl.model.Vertex;

import java.nio.FloatBuffer;
import java.util.Collection;
import java.util.List;

@SuppressLint("WrongCall")
public abstract class GroupFilterWrapper implements FilterGroup {

    private MultiPassFilterGroup mFilterGroup;

    private int mSourceTexture;

    /**
     * Every other method dereferences mFilterGroup, which stays null until this runs.
     */
    protected final void initialise() {
        mFilterGroup = createFilterGroup();
    }

    /**
     * 创建filter group
     *
     * @return
     */
    protected abstract MultiPassFilterGroup createFilterGroup();

    @Override
    public void destroy() {
        mFilterGroup.destroy();
    }

    @Override
    public void init() {
        mFilterGroup.init();
    }

    @Override
    public void onDraw(int texture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        mFilterGroup.onDraw(texture, vertexBuffer, textureBuffer);
    }

    @Override
    public void onDraw(int texture) {
        mFilterGroup.onDraw(texture);
    }

    @Override
    public void onViewChange(int width, int height) {
        mFilterGroup.onViewChange(width, height);
    }

    @Override
    public void onInited() {
        mFilterGroup.onInited();
    }

    @Override
    public void setSpecIntensity(float intensity) {
        mFilterGroup.setSpecIntensity(intensity);
    }

    public void setTextureAngle(int angle) {
        // Forwards the angle unchanged, as the group's pass index.
        mFilterGroup.setPassIndex(angle);
    }

    @Override
    public void onTextureSizeChange(int width, int height) {
        mFilterGroup.onTextureSizeChange(width, height);

    }

    @Override
    public void setSourceTexture(int texture) {
        mFilterGroup.setSourceTexture(texture);
        // Also kept here so getSourceTexture() answers without asking the group.
        mSourceTexture = texture;
    }

    public int getSourceTexture() {
        return mSourceTexture;
    }

    @Override
    public void addVertextAndTextureCoordinate(Vertex vertex) {
        mFilterGroup.addVertextAndTextureCoordinate(vertex);
    }

    public void setSpecIntensity(int index, float intensity) {
        // Sets the intensity of one inner filter by index, unlike the one-argument overload, which
        // goes to the whole group.
        mFilterGroup.setFilterIntensity(index, intensity);
    }

    public int getFilterCount() {
        return mFilterGroup.getFlatFilterCount();
    }

    @Override
    public List<Filter2> getFilters() {
        return mFilterGroup.getFilters();
    }

    @Override
    public boolean isInited() {
        return mFilterGroup.isInited();
    }

    @Override
    public void setDeviceOrientation(int orientation) {
        mFilterGroup.setDeviceOrientation(orientation);
    }

    @Override
    public void setMirrorVertical(boolean isMirror) {
        mFilterGroup.setMirrorVertical(isMirror);
    }

    @Override
    public void addVertextAndTextureCoordinate(Collection<Vertex> vertice) {
        mFilterGroup.addVertextAndTextureCoordinate(vertice);
    }

    /**
     * Border calls are ignored, so the group's filters get no outline through this wrapper.
     */
    @Override
    public void setBoarder(float[] buffer) {

    }

    @Override
    public void setBoarderEnable(boolean enable) {

    }
}
