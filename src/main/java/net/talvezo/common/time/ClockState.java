/*
 * Builds a new TimeState from a fresh Calendar on every call.
 */
package net.talvezo.common.time;

import java.util.Calendar;

public class ClockState {

	/**
	 * The time now, in the local zone.
	 */
	public TimeState getTime() {
		return new TimeState(Calendar.getInstance());
	}

}
