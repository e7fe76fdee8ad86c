/*
 * Minute hand rotated 6 degrees per whole minute, without any seconds interpolation.
 */
package net.talvezo.clock.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.core.RotatableBitmapElement;
import net.talvezo.common.time.TimeState;

public class MinuteBitmap extends RotatableBitmapElement {
	
	public MinuteBitmap(Context context, ElementConfig config) {
		super(context, config);
	}

	@Override
	public Bitmap getBitmap(TimeState time) {
		// Example: minute 45 gives 6 × 45 = 270.
		int deg = 360/60 * time.minute;
		return getRotatedBitmap(deg);
	}

}
