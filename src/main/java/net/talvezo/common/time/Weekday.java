/*
 * Each constant's ordinal plus Calendar.SUNDAY equals the matching DAY_OF_WEEK value.
 */
package net.talvezo.common.time;

/**
 * Days in Calendar order, SUNDAY first.
 */
public enum Weekday {

	SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY

}
