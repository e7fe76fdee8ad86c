/*
 * Names day and night and finds one by name ignoring case, so "night" gives NIGHT.
 */
package net.talvezo.weather.data.util;

public enum DayNightMode {

	DAY, NIGHT;

	/**
	 * The constant of that name, case aside; null for null or an unknown name.
	 */
	public static DayNightMode fromString(String name) {
		for (DayNightMode value : values()) {
			if (value.name().equalsIgnoreCase(name)) return value;
		}
		return null;
	}

}
