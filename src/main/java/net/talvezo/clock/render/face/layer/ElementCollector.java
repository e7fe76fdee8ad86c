/*
 * Applies the stored settings to a finished frame. compose fills a new bitmap of the target size
 * with the background colour and draws the source stretched over it through one colour matrix,
 * with the layer as paint alpha. The matrix desaturates first in gray-scale mode, then turns the
 * hue, then applies contrast and brightness, so each step acts on the colours the step before
 * produced. Settings stay until they are set again.
 */
package net.talvezo.clock.render.face.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import net.talvezo.aw.watchface.config.model.WatchFaceData;
import net.talvezo.clock.element.ColorMode;

/**
 * Composes a frame through one colour matrix: gray scale, hue, brightness and contrast, and the
 * layer's opacity.
 */
public class ElementCollector {

	// Luminance weights of the hue rotation.
	private static final float LUM_R = 0.213f, LUM_G = 0.715f, LUM_B = 0.072f;

	/**
	 * Opacity 0-255 of the drawn source; -1 leaves it.
	 */
	private int layer = -1;

	private ColorMode colorMode = ColorMode.COLOR;

	private float hue, brightness, contrast;

	public void setLayer(int layer) {
		this.layer = layer;
	}

	/**
	 * Hue turns by hue x 180 degrees, brightness adds brightness x 255, contrast scales by
	 * 1 + contrast about 128; all three at 0 leave colours as they are.
	 */
	public void setAdjustments(ColorMode colorMode, float hue, float brightness, float contrast) {
		this.colorMode = colorMode;
		this.hue = hue;
		this.brightness = brightness;
		this.contrast = contrast;
	}

	public void setFaceAdjustments(WatchFaceData watchFace, float hue, float brightness, float contrast) {
		setAdjustments(watchFace.colorMode, hue, brightness, contrast);
	}

	public Bitmap compose(Bitmap source, int background, int width, int height) {
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.eraseColor(background);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setColorFilter(new ColorMatrixColorFilter(createMatrix()));
		// Example: layer 128 draws the source at about half opacity over the background; negative
		// values leave the paint's alpha unchanged.
		if (layer >= 0) paint.setAlpha(layer);
		new Canvas(result).drawBitmap(source, null, new Rect(0, 0, width, height), paint);
		return result;
	}

	private ColorMatrix createMatrix() {
		ColorMatrix matrix = new ColorMatrix();
		if (ColorMode.GRAY_SCALE_MODE == colorMode) matrix.setSaturation(0);
		// Hue 0.5 turns by 90 degrees; hue 0 gives cos 1 and sin 0, which makes the rotation below
		// the identity matrix.
		double angle = Math.toRadians(hue * 180);
		float cos = (float)Math.cos(angle);
		float sin = (float)Math.sin(angle);
		matrix.postConcat(new ColorMatrix(new float[] {
				LUM_R + cos * (1 - LUM_R) - sin * LUM_R, LUM_G - cos * LUM_G - sin * LUM_G, LUM_B - cos * LUM_B + sin * (1 - LUM_B), 0, 0,
				LUM_R - cos * LUM_R + sin * 0.143f, LUM_G + cos * (1 - LUM_G) + sin * 0.140f, LUM_B - cos * LUM_B - sin * 0.283f, 0, 0,
				LUM_R - cos * LUM_R - sin * (1 - LUM_R), LUM_G - cos * LUM_G + sin * LUM_G, LUM_B + cos * (1 - LUM_B) + sin * LUM_B, 0, 0,
				0, 0, 0, 1, 0 }));
		float scale = 1 + contrast;
		// Example: contrast 1 gives scale 2 and shift -128, so 200 becomes 272, held at 255, and
		// 100 becomes 72; brightness 0.5 adds 127.5 more.
		float shift = 128 * (1 - scale) + brightness * 255;
		matrix.postConcat(new ColorMatrix(new float[] {
				scale, 0, 0, 0, shift,
				0, scale, 0, 0, shift,
				0, 0, scale, 0, shift,
				0, 0, 0, 1, 0 }));
		return matrix;
	}

}
