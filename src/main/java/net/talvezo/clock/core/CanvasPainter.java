/*
 * Base for painters that draw straight onto a Canvas; callers may set a color mode, COLOR by
 * default, and a time before draw.
 */
package net.talvezo.clock.core;

import android.graphics.Canvas;

import net.talvezo.clock.element.ColorMode;
import net.talvezo.common.time.TimeState;

public abstract class CanvasPainter {
	
	private ColorMode colorMode = ColorMode.COLOR;
	private TimeState time;
	
	public CanvasPainter() {
	}
	
	public abstract void draw(Canvas canvas);

	public void setColorMode(ColorMode colorMode) {
		this.colorMode = colorMode;
	}

	public void setTime(TimeState time) {
		this.time = time;
	}

}
