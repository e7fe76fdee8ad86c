/*
 * Draws one unturned bitmap whose top-left corner ClockElement places at x, y; gray-scale mode
 * switches to the secondary bitmap only when one exists.
 */
package net.talvezo.clock.element;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.clock.core.BitmapConfig;
import net.talvezo.clock.core.BitmapElement;
import net.talvezo.common.time.TimeState;

/**
 * An unrotated bitmap drawn with its top-left corner at a position in the clock.
 */
public class ClockFaceElement extends BitmapElement {

	/**
	 * Package-private so ClockElement reads them while drawing; both stay 0 until setPosition.
	 */
	int x, y;

	public ClockFaceElement(Context context, BitmapConfig config) {
		super(context, config);
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public Bitmap getBitmap(TimeState time) {
		// Gray-scale mode falls back to the color bitmap when no secondary bitmap exists.
		if (ColorMode.GRAY_SCALE_MODE == getColorMode() && getSecondaryBitmap() != null) {
			return getSecondaryBitmap();
		}
		return getPrimaryBitmap();
	}

}
