/*
 * Lists the units UnitConverter takes; F selects the times 9 / 5 plus 32 step.
 */
package net.talvezo.weather.data.util;

public enum TemperatureUnit {

	C, F

}
