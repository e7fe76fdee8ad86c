/*
 * Copies one Calendar's fields into plain fields, turning the zero-based month into 1-12.
 */
package net.talvezo.common.time;

import java.util.Calendar;

/**
 * One moment as the hands read it: month 1-12, day 1-31, hour 0-23.
 */
public class TimeState {

	public int month, day, hour, minute, second;

	public Weekday weekday;

	public TimeState(Calendar calendar) {
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		second = calendar.get(Calendar.SECOND);
		// DAY_OF_WEEK counts from SUNDAY as 1, so Monday's 2 maps to index 1, MONDAY.
		weekday = Weekday.values()[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
	}

}
