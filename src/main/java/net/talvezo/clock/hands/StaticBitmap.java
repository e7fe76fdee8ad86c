/*
 * Element always drawn at 0 degrees whatever the time, but it still goes through the prescaled,
 * mode-aware rotation path.
 */
package net.talvezo.clock.hands;

import android.content.Context;
import android.graphics.Bitmap;

import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.core.RotatableBitmapElement;
import net.talvezo.common.time.TimeState;

public class StaticBitmap extends RotatableBitmapElement {

	public StaticBitmap(Context context, ElementConfig config) {
		super(context, config);
	}

	@Override
	public Bitmap getBitmap(TimeState time) {
		return getRotatedBitmap(0);
	}

}
