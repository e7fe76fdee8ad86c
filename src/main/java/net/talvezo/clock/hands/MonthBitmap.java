/*
 * Rotates the element by month at 30 degrees per month, with month 1 at 0 degrees.
 */
package net.talvezo.clock.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.core.RotatableBitmapElement;
import net.talvezo.common.time.TimeState;

public class MonthBitmap extends RotatableBitmapElement {

	public MonthBitmap(Context context, ElementConfig config) {
		super(context, config);
	}

	@Override
	public Bitmap getBitmap(TimeState time) {
		// Months count from 1 here: month 12 gives 30 × 11 = 330.
		int deg = 360/12 * (time.month - 1);
		return getRotatedBitmap(deg);
	}

}
