/*
 * Chains render filters so each one reads the previous one's output. The constructor flattens the
 * given list, dropping nulls and opening nested groups, and every GL call then works on that flat
 * list. onViewChange must run before drawing, since it sizes the filters and makes one framebuffer
 * with a texture for each pass but the last; without it every pass draws into whatever framebuffer
 * is bound. draw walks from passIndex to the end, sending each pass but the last into its
 * framebuffer and feeding that texture to the next. Intensity, source texture and coordinate
 * mappings go only to the first flat filter.
 */
package com.nordetix.filter.opengl.filter;

import android.annotation.SuppressLint;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.model.Vertex;
import com.nordetix.filter.opengl.utils.TextureUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Runs its filters one after another: each pass but the last draws into a framebuffer texture
 * that the next pass reads; the last draws into the default framebuffer. Null entries and nested
 * groups are flattened away when the group is built.
 */
@SuppressLint("WrongCall")
public class MultiPassFilterGroup implements FilterGroup {

	/**
	 * The list as given, returned by getFilters; drawing uses the flat list, which is fixed at
	 * construction, so later changes to this list are not seen.
	 */
	private final List<Filter2> filters;
	private final List<Filter2> flatFilters = new ArrayList<Filter2>();
	/**
	 * framebuffers[i] and framebufferTextures[i] are pass i's target; the length is the flat count
	 * minus one, and both are null before onViewChange and after destroy.
	 */
	private int[] framebuffers;
	private int[] framebufferTextures;
	/**
	 * First pass drawn; 0 unless setPassIndex changes it.
	 */
	private int passIndex;
	private boolean inited;

	public MultiPassFilterGroup(List<Filter2> filters) {
		this.filters = filters;
		flatten(filters);
	}

	/**
	 * Depth-first, so a nested group's filters take the group's place: [a, group(b, c), null, d]
	 * gives [a, b, c, d].
	 */
	private void flatten(List<Filter2> list) {
		for (Filter2 filter : list) {
			if (filter instanceof FilterGroup) {
				flatten(((FilterGroup) filter).getFilters());
			} else if (filter != null) {
				flatFilters.add(filter);
			}
		}
	}

	@Override
	public List<Filter2> getFilters() {
		return filters;
	}

	public int getFlatFilterCount() {
		return flatFilters.size();
	}

	/**
	 * Drawing starts at this pass; earlier passes are skipped.
	 */
	public void setPassIndex(int passIndex) {
		this.passIndex = passIndex;
	}

	public int getStartIndex() {
		return passIndex;
	}

	/**
	 * The index is into the flat list; an out-of-range index throws from List.get.
	 */
	public void setFilterIntensity(int index, float intensity) {
		flatFilters.get(index).setSpecIntensity(intensity);
	}

	@Override
	public void init() {
		for (Filter2 filter : flatFilters) {
			filter.init();
		}
		inited = true;
	}

	@Override
	public boolean isInited() {
		return inited;
	}

	@Override
	public void onInited() {
	}

	@Override
	public void onViewChange(int width, int height) {
		for (Filter2 filter : flatFilters) {
			filter.onViewChange(width, height);
		}
		// Old targets are freed first, as their size no longer matches the view.
		releaseFramebuffers();
		// One target fewer than passes: three passes get two; an empty group gets an empty array
		// rather than a negative size.
		int count = flatFilters.size() - 1;
		framebuffers = new int[Math.max(count, 0)];
		framebufferTextures = new int[framebuffers.length];
		for (int i = 0; i < count; i++) {
			int[] frame = TextureUtils.createFramebufferAndTexture(width, height);
			framebuffers[i] = frame[0];
			framebufferTextures[i] = frame[1];
		}
	}

	@Override
	public void onTextureSizeChange(int width, int height) {
		for (Filter2 filter : flatFilters) {
			filter.onTextureSizeChange(width, height);
		}
	}

	@Override
	public void onDraw(int texture) {
		draw(texture, null, null);
	}

	@Override
	public void onDraw(int texture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
		draw(texture, vertexBuffer, textureBuffer);
	}

	private void draw(int texture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
		// With passIndex above 0 the incoming texture goes straight to the first pass drawn.
		int previousTexture = texture;
		int last = flatFilters.size() - 1;
		for (int i = passIndex; i <= last; i++) {
			Filter2 filter = flatFilters.get(i);
			// The null and length checks let a group whose framebuffers were never made draw every
			// pass into the current framebuffer instead of failing.
			boolean toFramebuffer = i < last && framebuffers != null && i < framebuffers.length;
			if (toFramebuffer) {
				GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i]);
				GLES20.glClearColor(0, 0, 0, 0);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			}
			// A null vertex buffer lets each filter use its own geometry.
			if (vertexBuffer == null) {
				filter.onDraw(previousTexture);
			} else {
				filter.onDraw(previousTexture, vertexBuffer, textureBuffer);
			}
			if (toFramebuffer) {
				// Rebinding 0 means the last pass, and anything drawn after the group, target the
				// default framebuffer.
				GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
				previousTexture = framebufferTextures[i];
			}
		}
	}

	private void releaseFramebuffers() {
		if (framebuffers != null) {
			for (int i = 0; i < framebuffers.length; i++) {
				TextureUtils.deleteFramebufferAndTexture(framebuffers[i], framebufferTextures[i]);
			}
			framebuffers = null;
			framebufferTextures = null;
		}
	}

	@Override
	public void destroy() {
		// Framebuffers go first, then each flat filter; isInited is false afterwards, so the group
		// needs init again.
		releaseFramebuffers();
		for (Filter2 filter : flatFilters) {
			filter.destroy();
		}
		inited = false;
	}

	@Override
	public void setSourceTexture(int textureId) {
		if (!flatFilters.isEmpty()) {
			flatFilters.get(0).setSourceTexture(textureId);
		}
	}

	/**
	 * The group's intensity is its first pass's; later passes (such as the adjust group's sharpen
	 * and vignette) keep theirs, which setFilterIntensity sets.
	 */
	@Override
	public void setSpecIntensity(float intensity) {
		if (!flatFilters.isEmpty()) {
			flatFilters.get(0).setSpecIntensity(intensity);
		}
	}

	@Override
	public void setMirrorVertical(boolean mirrorVertical) {
		for (Filter2 filter : flatFilters) {
			filter.setMirrorVertical(mirrorVertical);
		}
	}

	@Override
	public void setDeviceOrientation(int deviceDegree) {
		for (Filter2 filter : flatFilters) {
			filter.setDeviceOrientation(deviceDegree);
		}
	}

	/**
	 * Mappings go to the first pass, which reads the source texture.
	 */
	@Override
	public void addVertextAndTextureCoordinate(Vertex coordinate) {
		if (!flatFilters.isEmpty()) {
			flatFilters.get(0).addVertextAndTextureCoordinate(coordinate);
		}
	}

	@Override
	public void addVertextAndTextureCoordinate(Collection<Vertex> coordinates) {
		if (!flatFilters.isEmpty()) {
			flatFilters.get(0).addVertextAndTextureCoordinate(coordinates);
		}
	}

	/**
	 * Empty: a group passes border settings to none of its filters.
	 */
	@Override
	public void setBoarderEnable(boolean enable) {
	}

	@Override
	public void setBoarder(float[] color) {
	}
}
