/*
 * Remaps each colour channel through a lookup curve and mixes the result with the original by the
 * spec intensity. Control points from the setters become 256-entry offset lists through
 * createSplineCurve, which takes its spline from createSecondDerivative. onInited looks up the
 * uniforms, makes the lookup texture on unit 3 and queues a CurveTextureTask; each setter queues
 * another only once the filter is inited. onPreDrawArray binds the texture on unit 3 for the
 * shader and makes unit 0 active again.
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tone curves: each channel goes through its own curve and then through the composite curve.
 * Curves are given as control points in pixel values (0..255) and joined by a natural cubic
 * spline; each curve is kept as 256 offsets from identity, which CurveTextureTask writes into a
 * 256x1 lookup texture on unit 3.
 */
public class ToneCurveFilter extends AbstractGlFilter {

	private static final String FRAGMENT_SHADER = ""
			+ "varying highp vec2 textureCoordinate;\n"
			+ "uniform sampler2D inputImageTexture;\n"
			+ "uniform sampler2D toneCurveTexture;\n"
			+ "uniform lowp float specIntensity;\n"
			+ "void main()\n"
			+ "{\n"
			+ "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
			+ "    lowp float r = texture2D(toneCurveTexture, vec2(color.r, 0.0)).r;\n"
			+ "    lowp float g = texture2D(toneCurveTexture, vec2(color.g, 0.0)).g;\n"
			+ "    lowp float b = texture2D(toneCurveTexture, vec2(color.b, 0.0)).b;\n"
			+ "    gl_FragColor = vec4(mix(color.rgb, vec3(r, g, b), specIntensity), color.a);\n"
			+ "}";

	/**
	 * Three points on y = x, so every default curve is 256 zero offsets.
	 */
	private static final PointF[] IDENTITY = {new PointF(0, 0), new PointF(128, 128), new PointF(255, 255)};

	/**
	 * -1 until onInited generates the texture; destroy uses it to tell whether there is a texture
	 * to delete.
	 */
	int[] toneCurveTextureId = new int[]{-1};
	/**
	 * Each curve holds 256 offsets; the setters replace the list rather than change it in place.
	 */
	List<Float> redCurve = createSplineCurve(IDENTITY);
	List<Float> greenCurve = createSplineCurve(IDENTITY);
	List<Float> blueCurve = createSplineCurve(IDENTITY);
	List<Float> rgbCompositeCurve = createSplineCurve(IDENTITY);

	private int curveTextureLocation;
	private int intensityLocation;
	private float intensity = 1f;

	public ToneCurveFilter() {
		super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
	}

	@Override
	public void onInited() {
		curveTextureLocation = GLES20.glGetUniformLocation(getProgram(), "toneCurveTexture");
		intensityLocation = GLES20.glGetUniformLocation(getProgram(), "specIntensity");
		// Keeps the curve texture off unit 0, which is made active again at the end so later
		// texture calls land there.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
		GLES20.glGenTextures(1, toneCurveTextureId, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toneCurveTextureId[0]);
		// Linear filtering and edge clamping let the shader read between the 256 entries and never
		// wrap past 0 or 1.
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		addTaskRunOnDraw(new CurveTextureTask(this));
	}

	@Override
	public void onPreDrawArray() {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toneCurveTextureId[0]);
		// The sampler reads unit 3, where the texture was just bound.
		GLES20.glUniform1i(curveTextureLocation, 3);
		GLES20.glUniform1f(intensityLocation, intensity);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
	}

	@Override
	public void setSpecIntensity(float intensity) {
		this.intensity = intensity;
	}

	@Override
	public void destroy() {
		// Only a generated name is deleted; super.destroy runs either way.
		if (toneCurveTextureId[0] != -1) {
			GLES20.glDeleteTextures(1, toneCurveTextureId, 0);
		}
		super.destroy();
	}

	public void setRgbCompositeControlPoints(PointF[] points) {
		rgbCompositeCurve = createSplineCurve(points);
		updateToneCurveTexture();
	}

	public void setRedControlPoints(PointF[] points) {
		redCurve = createSplineCurve(points);
		updateToneCurveTexture();
	}

	public void setGreenControlPoints(PointF[] points) {
		greenCurve = createSplineCurve(points);
		updateToneCurveTexture();
	}

	public void setBlueControlPoints(PointF[] points) {
		blueCurve = createSplineCurve(points);
		updateToneCurveTexture();
	}

	/**
	 * Before init nothing is queued here; onInited queues its own CurveTextureTask.
	 */
	private void updateToneCurveTexture() {
		if (isInited()) {
			addTaskRunOnDraw(new CurveTextureTask(this));
		}
	}

	/**
	 * 256 offsets (curve value minus input) for inputs 0..255. Inputs left of the first control
	 * point or right of the last take that point's value; the result is clamped to 0..255.
	 */
	@SuppressWarnings("unchecked")
	private List<Float> createSplineCurve(PointF[] controlPoints) {
		// Sorted with PointXComparator on a copy of the array, so the caller's array keeps its
		// order; the PointF objects themselves are shared.
		PointF[] points = controlPoints.clone();
		Arrays.sort(points, new PointXComparator(this));
		double[] secondDerivative = createSecondDerivative(points);
		int n = points.length;
		List<Float> curve = new ArrayList<Float>(256);
		// segment only moves forward as x rises, so all 256 inputs take one pass over the points.
		int segment = 0;
		for (int x = 0; x < 256; x++) {
			double y;
			// One point gives a flat curve: [(0,128)] gives 128 for every input.
			if (n == 1 || x <= points[0].x) {
				y = points[0].y;
			} else if (x >= points[n - 1].x) {
				y = points[n - 1].y;
			} else {
				// Advance until x lies within (points[segment].x, points[segment + 1].x].
				while (x > points[segment + 1].x) {
					segment++;
				}
				PointF cur = points[segment];
				PointF next = points[segment + 1];
				double h = next.x - cur.x;
				// b is how far x lies across the segment (0 at cur, 1 at next) and a the rest; the
				// cubic term is 0 at both ends, so the curve passes through each point, and with
				// points (0,0),(255,255) it gives y = x.
				double b = (x - cur.x) / h;
				double a = 1 - b;
				y = a * cur.y + b * next.y
						+ (h * h / 6) * ((a * a * a - a) * secondDerivative[segment] + (b * b * b - b) * secondDerivative[segment + 1]);
			}
			// Clamped before the offset is taken: an overshoot to 260 at x = 250 stores 5, not 10.
			y = Math.min(Math.max(y, 0), 255);
			// Stored as an offset from identity: y = 200 at x = 150 stores 50.
			curve.add((float) (y - x));
		}
		return curve;
	}

	/**
	 * Second derivatives of the natural cubic spline through the points (zero at both ends),
	 * from the tridiagonal system solved by elimination down and back up.
	 */
	private static double[] createSecondDerivative(PointF[] points) {
		int n = points.length;
		double[] result = new double[n];
		// With fewer than three points there is no inner point, so the curve is straight between
		// them and every second derivative stays 0.
		if (n < 3) {
			return result;
		}
		// Each row holds the sub-diagonal, diagonal and super-diagonal; the end rows have 1 on the
		// diagonal and a right-hand side of 0, which makes both ends natural.
		double[][] matrix = new double[n][3];
		matrix[0][1] = 1;
		matrix[n - 1][1] = 1;
		for (int i = 1; i < n - 1; i++) {
			PointF p1 = points[i - 1];
			PointF p2 = points[i];
			PointF p3 = points[i + 1];
			matrix[i][0] = (p2.x - p1.x) / 6.0;
			matrix[i][1] = (p3.x - p1.x) / 3.0;
			matrix[i][2] = (p3.x - p2.x) / 6.0;
			// The right-hand side is the change in slope at point i: for (0,0),(128,128),(255,255)
			// both slopes are 1, so it is 0.
			result[i] = (p3.y - p2.y) / (double) (p3.x - p2.x) - (p2.y - p1.y) / (double) (p2.x - p1.x);
		}
		// Forward elimination clears the sub-diagonal, carrying each row's factor into the
		// right-hand side.
		for (int i = 1; i < n; i++) {
			double k = matrix[i][0] / matrix[i - 1][1];
			matrix[i][1] -= k * matrix[i - 1][2];
			matrix[i][0] = 0;
			result[i] -= k * result[i - 1];
		}
		// Back substitution clears the super-diagonal, leaving a purely diagonal system.
		for (int i = n - 2; i >= 0; i--) {
			double k = matrix[i][2] / matrix[i + 1][1];
			matrix[i][1] -= k * matrix[i + 1][0];
			matrix[i][2] = 0;
			result[i] -= k * result[i + 1];
		}
		// Dividing by the diagonal gives the second derivatives.
		for (int i = 0; i < n; i++) {
			result[i] /= matrix[i][1];
		}
		return result;
	}
}
