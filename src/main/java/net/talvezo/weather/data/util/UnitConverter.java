/*
 * Converts kelvin text, so "300" is 26.85 and gives "27" for C, or 80.33 and "80" for F.
 */
package net.talvezo.weather.data.util;

public class UnitConverter {

	/**
	 * Kelvin text to whole degrees in the unit; null gives null.
	 */
	public String convert(String kelvin, TemperatureUnit unit) {
		if (kelvin == null) return null;
		double celsius = Double.parseDouble(kelvin) - 273.15;
		return String.valueOf(Math.round(unit == TemperatureUnit.F ? celsius * 9 / 5 + 32 : celsius));
	}

}
