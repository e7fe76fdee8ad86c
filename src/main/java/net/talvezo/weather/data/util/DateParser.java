/*
 * Uses one SimpleDateFormat in the US locale, with its zone fixed at construction; null text gives
 * null, and unparsable text throws ParseException.
 */
package net.talvezo.weather.data.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses "yyyy-MM-dd HH:mm:ss" in the given zone, or the default zone where it is null.
 */
public class DateParser {

	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

	public DateParser(TimeZone timeZone) {
		if (timeZone != null) format.setTimeZone(timeZone);
	}

	public Date parse(String text) throws ParseException {
		return text == null ? null : format.parse(text);
	}

}
