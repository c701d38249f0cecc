/*
 * Turns one configuration entry into a Filter2 by reflection. onConfig stores the class name and
 * the "set" object, and getOpenGLFilter later builds the filter from them. Without a class name it
 * returns a plain pass-through. Otherwise it picks a constructor, calls each named setter, and
 * maps each reflection or JSON failure onto a declared exception.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.PointF;

import com.nordetix.filter.opengl.filter.AbstractGlFilter;
import com.nordetix.filter.opengl.filter.Filter2;
import com.nordetix.filter.opengl.filter.NoOpFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

/**
 * An OpenGL filter described by one entry of the filter configuration:
 * "filter" names the Filter2 class (none: a plain pass-through), and "set" maps its setter names
 * to a number (a float argument) or a list of [x, y] points (a PointF[] argument).
 */
class ConfiguredFilter extends OpenGLFilter {

	private static final long serialVersionUID = 1L;

	/**
	 * Being transient, this is null after deserialization, and that null is then handed to a
	 * (Context, FilterResources) constructor.
	 */
	private final transient FilterResources resources;
	private String filterClass;
	/**
	 * Kept as text because JSONObject is not Serializable. It is parsed again on each
	 * getOpenGLFilter call.
	 */
	private String setters;

	ConfiguredFilter(int filterIndex, FilterResources resources) {
		super(filterIndex, false);
		this.resources = resources;
	}

	@Override
	protected void onConfig(Context context, JSONObject config) {
		// A missing "filter" key gives null, so a pass-through filter.
		filterClass = config.optString("filter", null);
		JSONObject set = config.optJSONObject("set");
		setters = set == null ? null : set.toString();
	}

	@Override
	public Filter2 getOpenGLFilter(Context context) throws IOException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		if (filterClass == null) {
			return new NoOpFilter(AbstractGlFilter.NO_FILTER_VERTEX_SHADER, AbstractGlFilter.NO_FILTER_FRAGMENT_SHADER);
		}
		Filter2 filter;
		try {
			// This needs a fully qualified class name. An abstract class ends in
			// InstantiationException, which is rethrown as InvocationTargetException.
			filter = create(context, Class.forName(filterClass));
		} catch (ClassNotFoundException e) {
			throw new NoSuchMethodException(filterClass);
		} catch (InstantiationException e) {
			throw new InvocationTargetException(e);
		}
		if (setters != null) {
			try {
				applySetters(filter, new JSONObject(setters));
			} catch (JSONException e) {
				throw new IOException(e);
			}
		}
		return filter;
	}

	/**
	 * Constructors tried in turn: (Context, FilterResources), (Context), ().
	 */
	private Filter2 create(Context context, Class<?> type) throws NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		for (Constructor<?> constructor : type.getConstructors()) {
			Class<?>[] params = constructor.getParameterTypes();
			// Parameter types must match exactly. All constructors are searched for the
			// two-argument form first, so declaration order does not matter.
			if (params.length == 2 && params[0] == Context.class && params[1] == FilterResources.class) {
				return (Filter2) constructor.newInstance(context, resources);
			}
		}
		for (Constructor<?> constructor : type.getConstructors()) {
			Class<?>[] params = constructor.getParameterTypes();
			if (params.length == 1 && params[0] == Context.class) {
				return (Filter2) constructor.newInstance(context);
			}
		}
		// Throws NoSuchMethodException when there is no public no-argument constructor.
		return (Filter2) type.getConstructor().newInstance();
	}

	private void applySetters(Filter2 filter, JSONObject set) throws JSONException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		Iterator<String> names = set.keys();
		while (names.hasNext()) {
			String name = names.next();
			JSONArray points = set.optJSONArray(name);
			if (points == null) {
				// For example, {"setSpecIntensity": 0.5} calls setSpecIntensity(0.5f). A value
				// that is not a number throws JSONException, which the caller rethrows as
				// IOException.
				filter.getClass().getMethod(name, float.class).invoke(filter, (float) set.getDouble(name));
			} else {
				PointF[] value = new PointF[points.length()];
				for (int i = 0; i < value.length; i++) {
					JSONArray point = points.getJSONArray(i);
					value[i] = new PointF((float) point.getDouble(0), (float) point.getDouble(1));
				}
				// For example, [[0,0],[1,1]] becomes a two-element PointF[]. The Object cast
				// passes the array as one argument rather than spreading it as varargs.
				filter.getClass().getMethod(name, PointF[].class).invoke(filter, (Object) value);
			}
		}
	}
}
