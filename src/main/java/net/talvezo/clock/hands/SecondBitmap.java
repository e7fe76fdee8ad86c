/*
 * Second hand rotated 6 degrees per second, and drawn only in COLOR mode.
 */
package net.talvezo.clock.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.clock.element.ColorMode;
import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.core.RotatableBitmapElement;
import net.talvezo.common.time.TimeState;

public class SecondBitmap extends RotatableBitmapElement {
	
	public SecondBitmap(Context context, ElementConfig config) {
		super(context, config);
	}

	@Override
	public Bitmap getBitmap(TimeState time) {
		// Stays null in every color mode other than COLOR, so no bitmap is produced.
		Bitmap result = null;
		// the second hand is only drawn in color mode
		if (ColorMode.COLOR == getColorMode()) {
			// Example: second 20 gives 6 × 20 = 120.
			int deg = 360/60 * time.second;
			result = getRotatedBitmap(deg);
		}
		return result;
	}

}
