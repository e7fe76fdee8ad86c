/*
 * Hour hand whose angle advances 30 degrees per hour, plus a proportional share for the minutes.
 */
package net.talvezo.clock.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.core.RotatableBitmapElement;
import net.talvezo.common.time.TimeState;

public class HourBitmap extends RotatableBitmapElement {

	public HourBitmap(Context context, ElementConfig config) {
		super(context, config);
	}

	@Override
	public Bitmap getBitmap(TimeState time) {
		// Example: 3:30 gives 30×3 + (int)(30×0.5) = 105. The hour is not reduced to 12, so hour
		// 15 would give 450 plus the minute share.
		int deg = 360/12 * time.hour + (int)(360/12f * (time.minute / 60f));
		return getRotatedBitmap(deg);
	}

}
