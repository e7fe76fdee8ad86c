/*
 * Holds the colour mode frames are drawn in, COLOR by default.
 */
package net.talvezo.aw.watchface.config.model;

import net.talvezo.clock.element.ColorMode;

public class WatchFaceData {

	public ColorMode colorMode = ColorMode.COLOR;

}
