/*
 * Converts pressure text, so "1013.25" times 0.02953 gives "29.92"; non-numeric text throws
 * NumberFormatException.
 */
package net.talvezo.weather.data.util;

import java.util.Locale;

public class PressureConverter {

	/**
	 * hPa text to inches of mercury, two decimals; null gives null.
	 */
	public String toInchHg(String hPa) {
		if (hPa == null) return null;
		return String.format(Locale.US, "%.2f", Double.parseDouble(hPa) * 0.02953);
	}

}
