/*
 * Turns wind text into a compass-point name or into mph text; non-numeric text throws
 * NumberFormatException.
 */
package net.talvezo.weather.data.util;

import java.util.Locale;

public class WindConverter {

	private static final String[] DIRECTIONS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
			"S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

	/**
	 * Degrees text (0-360) to the nearest of the 16 compass points; null gives null.
	 */
	public String toDirectionName(String degrees) {
		if (degrees == null) return null;
		// Each point spans 22.5 degrees around itself: 100 rounds to step 4, E, and 355 rounds to
		// 16, which % 16 wraps to N.
		return DIRECTIONS[(int)Math.round(Double.parseDouble(degrees) / 22.5) % 16];
	}

	/**
	 * m/s text to miles per hour, one decimal; null gives null.
	 */
	public String toMph(String mps) {
		if (mps == null) return null;
		return String.format(Locale.US, "%.1f", Double.parseDouble(mps) * 2.23694);
	}

}
