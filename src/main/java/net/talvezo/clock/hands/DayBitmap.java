/*
 * Rotates the element by day of month, spreading 31 days over a full turn with day 1 at 0 degrees.
 */
package net.talvezo.clock.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.core.RotatableBitmapElement;
import net.talvezo.common.time.TimeState;

public class DayBitmap extends RotatableBitmapElement {

	public DayBitmap(Context context, ElementConfig config) {
		super(context, config);
	}

	@Override
	public Bitmap getBitmap(TimeState time) {
		// Example: day 16 gives 360/31 × 15 ≈ 174.19, which truncates to 174.
		int deg = (int)(360/31.0f * (time.day - 1));
		return getRotatedBitmap(deg);
	}

}
