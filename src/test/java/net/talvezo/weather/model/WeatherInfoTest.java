/*
 * Tests for WeatherInfo that check how it is filled from a map of string values. Each test builds
 * a map with the weather helper and passes it to updateFromMap. The tests then check the return
 * value, the enabled flag and the parsed fields. They also cover the extra forecast entries in the
 * JSON lists, and the unit conversions printed by toString. Each call uses a new accessTime,
 * because an update that repeats the last accessTime is skipped.
 */
package net.talvezo.weather.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.talvezo.weather.data.util.DayNightMode;
import net.talvezo.weather.data.util.SimpleWeather;

import org.junit.Test;

public class WeatherInfoTest {

	/**
	 * Same pattern as the date strings in the map, so that parsing them here gives the Date the
	 * class is expected to store.
	 */
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Every value is a string, and there is no sunsetDate or tempMinK key, so those fields stay
	 * null.
	 */
	private static Map weather(String accessTime) {
		Map map = new HashMap();
		map.put("enabled", "true");
		map.put("accessTime", accessTime);
		map.put("cityName", "Osaka");
		map.put("sunriseDate", "2026-12-15 06:58:00");
		map.put("dayOrNight", "Night");
		map.put("simpleWeather", "rain");
		map.put("tempCurrentK", "293.15");
		map.put("tempMaxK", "260");
		map.put("pressureHpa", "1013");
		map.put("windDirectionNumber", "350");
		map.put("windSpeedMps", "10");
		return map;
	}

	@Test
	public void mapFillsTheFieldsUntilTheAccessTimeRepeats() throws Exception {
		WeatherInfo info = new WeatherInfo();
		assertTrue(info.updateFromMap(weather("1")));
		assertTrue(info.enabled);
		assertEquals("Osaka", info.cityName);
		assertEquals(new SimpleDateFormat(FORMAT, Locale.US).parse("2026-12-15 06:58:00"), info.sunrise);
		assertSame(DayNightMode.NIGHT, info.dayOrNight);
		assertSame(SimpleWeather.RAIN, info.simpleWeather);
		assertNull(info.sunset);

		// Same accessTime "1": the update returns false, and the new city name Kobe is never
		// applied.
		Map again = weather("1");
		again.put("cityName", "Kobe");
		assertFalse(info.updateFromMap(again));
		assertEquals("Osaka", info.cityName);
	}

	@Test
	public void nullMapUnknownNamesAndBadDatesLeaveItDisabled() {
		WeatherInfo info = new WeatherInfo();
		assertFalse(info.updateFromMap(null));
		assertFalse(info.enabled);

		Map unknown = weather("2");
		unknown.put("simpleWeather", "hail");
		unknown.put("dayOrNight", null);
		info.updateFromMap(unknown);
		assertNull(info.simpleWeather);
		assertNull(info.dayOrNight);

		// An unparsable sunsetDate still counts as an update (returns true) but leaves the object
		// disabled.
		Map badDate = weather("3");
		badDate.put("sunsetDate", "tonight");
		assertTrue(info.updateFromMap(badDate));
		assertFalse(info.enabled);
	}

	@Test
	public void extraEntriesGiveThoseNotYetEnded() {
		SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
		long now = System.currentTimeMillis();
		String past = format.format(new Date(now - 3600000));
		String future = format.format(new Date(now + 3600000));
		Map map = weather("4");
		// The first entry ended an hour ago, so it is dropped; only the second, ending an hour
		// from now, is listed.
		map.put("weather_extra1", "[{\"startDate\":\"" + past + "\",\"endDate\":\"" + past + "\",\"simpleWeather\":\"snow\"},"
				+ "{\"startDate\":\"" + past + "\",\"endDate\":\"" + future + "\",\"simpleWeather\":\"clear\",\"enabled\":true}]");
		WeatherInfo info = new WeatherInfo();
		info.updateFromMap(map);
		List upcoming = info.getUpcomingEntries();
		assertEquals(1, upcoming.size());
		WeatherInfo entry = (WeatherInfo)upcoming.get(0);
		assertSame(SimpleWeather.CLEAR, entry.simpleWeather);
		assertTrue(entry.enabled);

		// New accessTime so this update is not skipped; the broken JSON then disables the object
		// and clears the entries.
		map.put("accessTime", "5");
		map.put("weather_extra1", "[{");
		info.updateFromMap(map);
		assertFalse(info.enabled);
		assertTrue(info.getUpcomingEntries().isEmpty());
	}

	@Test
	public void reportConvertsTemperaturesPressureAndWind() {
		WeatherInfo info = new WeatherInfo();
		info.updateFromMap(weather("6"));
		String report = info.toString();
		// Worked numbers: 293.15 K is 20 °C and 68 °F; 260 K is -13.15 °C, shown as -13, and 8.33
		// °F, shown as 8.
		assertTrue(report, report.contains("気温(°C)=20\n"));
		assertTrue(report, report.contains("気温(°F)=68\n"));
		assertTrue(report, report.contains("最高気温(°C)=-13\n"));
		assertTrue(report, report.contains("最高気温(°F)=8\n"));
		assertTrue(report, report.contains("最低気温(°C)=null\n"));
		// 1013 hPa is 29.91 inHg, a 350° wind direction is named N, and 10 m/s is 22.4 mph.
		assertTrue(report, report.contains("気圧(in.)=29.91\n"));
		assertTrue(report, report.contains("風向(呼称)=N\n"));
		assertTrue(report, report.contains("風速(mph)=22.4\n"));
	}

}
