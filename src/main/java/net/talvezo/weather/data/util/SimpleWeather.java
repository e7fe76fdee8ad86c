/*
 * Names four weather kinds and finds one by name ignoring case, so "Rain" gives RAIN.
 */
package net.talvezo.weather.data.util;

public enum SimpleWeather {

	CLEAR, CLOUDY, RAIN, SNOW;

	/**
	 * The constant of that name, case aside; null for null or an unknown name.
	 */
	public static SimpleWeather fromString(String name) {
		for (SimpleWeather value : values()) {
			if (value.name().equalsIgnoreCase(name)) return value;
		}
		return null;
	}

}
