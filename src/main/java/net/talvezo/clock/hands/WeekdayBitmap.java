/*
 * Rotates the element by day of week at one seventh of a turn per day, with Sunday at 0 and Monday
 * one step on.
 */
package net.talvezo.clock.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.core.RotatableBitmapElement;
import net.talvezo.common.time.TimeState;
import net.talvezo.common.time.Weekday;

public class WeekdayBitmap extends RotatableBitmapElement {
	
	/**
	 * Float division gives about 51.43 degrees per weekday; integer 360/7 would give 51.
	 */
	private static final float DEGREES_PER_WEEKDAY = (360/7F);

	public WeekdayBitmap(Context context, ElementConfig config) {
		super(context, config);
	}

	@Override
	public Bitmap getBitmap(TimeState time) {
		int deg = 0;
		Weekday day = time.weekday;
		// Each product is truncated to whole degrees: Wednesday gives (int)154.29 = 154 and
		// Saturday gives (int)308.57 = 308.
		switch (day) {
		case MONDAY:
			deg = (int)(1*DEGREES_PER_WEEKDAY);
			break;
		case TUESDAY:
			deg = (int)(2*DEGREES_PER_WEEKDAY);
			break;
		case WEDNESDAY:
			deg = (int)(3*DEGREES_PER_WEEKDAY);
			break;
		case THURSDAY:
			deg = (int)(4*DEGREES_PER_WEEKDAY);
			break;
		case FRIDAY:
			deg = (int)(5*DEGREES_PER_WEEKDAY);
			break;
		case SATURDAY:
			deg = (int)(6*DEGREES_PER_WEEKDAY);
			break;
		case SUNDAY:
			deg = (int)(0*DEGREES_PER_WEEKDAY);
			break;
		// Any other value leaves the angle at 0, the same as Sunday.
		default:
			break;
		}
		
		return getRotatedBitmap(deg);
	}

}
