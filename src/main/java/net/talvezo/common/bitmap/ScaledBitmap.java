/*
 * Resizes a bitmap once, with filtering, to its box; a null bitmap stays null, and scale starts at
 * 1.
 */
package net.talvezo.common.bitmap;

import android.graphics.Bitmap;

/**
 * A bitmap scaled up front to its box, and the scale it is drawn at within that box.
 */
public class ScaledBitmap {

	final Bitmap bitmap;

	public float scale = 1;

	public ScaledBitmap(Bitmap bitmap, int width, int height) {
		this.bitmap = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

}
