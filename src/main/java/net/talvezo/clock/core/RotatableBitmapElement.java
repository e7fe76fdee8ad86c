/*
 * Element whose bitmap is drawn rotated by an angle that subclasses derive from the time. The
 * constructor prescales the primary bitmap, and the secondary one if present, to the configured
 * width, height and scale. getRotatedBitmap then rotates the matching prescaled copy about an
 * optional offset.
 */
package net.talvezo.clock.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import net.talvezo.clock.element.ColorMode;
import net.talvezo.common.bitmap.BitmapCache;
import net.talvezo.common.bitmap.BitmapTransformer;
import net.talvezo.common.bitmap.ScaledBitmap;

public abstract class RotatableBitmapElement extends BitmapElement {

	private final Point offset;
	
	private final BitmapTransformer transformer = new BitmapTransformer();
	
	private final ScaledBitmap scaledBitmap;
	
	private ScaledBitmap grayScaleBitmap;
	
	private final BitmapCache cache = new BitmapCache();
	
	protected ElementConfig elementConfig;
	
	public RotatableBitmapElement(Context context, ElementConfig config) {
		// The config must be non-null, because its fields are read right after the super call.
		super(context, config);
		this.elementConfig = config;
		int offsetX = config.offsetX;
		int offsetY = config.offsetY;
		int width = config.width;
		int height = config.height;
		float scale = config.scale;
		// The offset is used only when at least one coordinate is positive; (0,0) or negative
		// values leave it null.
		if (offsetX > 0 || offsetY > 0) {
			offset = new Point(offsetX, offsetY);
		} else {
			offset = null;
		}
		// prescale the bitmaps to current size
		// Built even when no primary bitmap was configured.
		this.scaledBitmap = new ScaledBitmap(getPrimaryBitmap(), width, height);
		scaledBitmap.scale = scale;
		Bitmap secondaryBitmap = getSecondaryBitmap();
		if (secondaryBitmap != null) {
			this.grayScaleBitmap = new ScaledBitmap(secondaryBitmap, width, height);
			grayScaleBitmap.scale = scale;
		}
	}

	public Bitmap getRotatedBitmap(float degree) {
		// The secondary bitmap is used only in GRAY_SCALE_MODE and only when one was configured.
		// In every other case the primary bitmap is rotated.
		if (ColorMode.GRAY_SCALE_MODE == getColorMode() && grayScaleBitmap != null) {
			return transformer.rotate(grayScaleBitmap, degree, offset);
		} else {
			return transformer.rotate(scaledBitmap, degree, offset);
		}
	}
	
}
