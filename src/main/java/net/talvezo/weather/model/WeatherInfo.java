/*
 * Holds one weather snapshot, current or one forecast window, mostly as raw strings read from a
 * map. updateFromMap fills the fields, but skips the update when the map's accessTime equals the
 * stored one. It parses date strings with a DateParser and turns the weather_extra1 string into a
 * WeatherExtra, whose entries are themselves WeatherInfo objects. getUpcomingEntries filters those
 * entries by end time. toString renders a Japanese-labelled report and converts units on the fly.
 */
package net.talvezo.weather.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import net.talvezo.weather.data.util.DateParser;
import net.talvezo.weather.data.util.DayNightMode;
import net.talvezo.weather.data.util.PressureConverter;
import net.talvezo.weather.data.util.SimpleWeather;
import net.talvezo.weather.data.util.TemperatureUnit;
import net.talvezo.weather.data.util.UnitConverter;
import net.talvezo.weather.data.util.WindConverter;
import net.talvezo.weather.data.util.WindowCache;

/**
 * 天気の単体情報のみ(現在)
 */
public class WeatherInfo {
    /**
     * Set to true only when the map's "enabled" value is the string "true"; it is reset to false
     * at the start of each update and on any exception.
     */
    public boolean enabled = false;
    public String country;
    public String locationName = "";
    public String longitude;
    public String latitude;
    public String cityId;
    public String cityName;
    public Date sunrise;
    public Date sunset;
    /**
     * Temperatures are kept as Kelvin strings and converted to Celsius or Fahrenheit only in
     * toString.
     */
    public String tempCurrentKelvin;
    public String tempMaxKelvin;
    public String tempMinKelvin;
    public DayNightMode dayOrNight;
    public SimpleWeather simpleWeather;
    public String humidityPercent;
    public String pressureHpa;
    private final PressureConverter pressureConverter = new PressureConverter();

    /**
     * Returns the extra entries whose end time has not passed yet.
     */
    public List getUpcomingEntries() {
        // A fresh list is returned; it stays empty when no extra weather was parsed or the extra
        // data is not valid.
        List list = new ArrayList();
        if (extraWeather == null) {
            return list;
        }
        // The current time is read once, so every entry is compared against the same instant.
        final long nowTime = new Date().getTime();

        if (extraWeather.valid) {
            List entries = extraWeather.entries;
            for (int i = 0; i < entries.size(); i++) {
                WeatherInfo info = (WeatherInfo) entries.get(i);

                long startDateLong = info.startDate.getTime();

                long endTime = info.endDate.getTime();
                // Only end times strictly after now pass, so an entry with end 1000 at now 1000 is
                // dropped; the start date plays no part in the choice.
                if (nowTime < endTime) {
                    list.add(info);
                }
            }
        }

        return list;
    }

    /**
     * 風向(0-360)
     */
    public String windDirectionNumber;
    /**
     * 風向(呼称)
     */
    public String windDirectionName;
    public String windSpeedMps;
    public String windSpeedMph;

    public Date startDate;
    public Date endDate;

    private final UnitConverter unitConverter = new UnitConverter();
    private final WindowCache windowCache = new WindowCache();

    /**
     * return true update
     */
    public boolean updateFromMap(final Map map) {
        // Resetting enabled before the null check means a null map leaves the object disabled.
        enabled = false;
        if (map == null) {
            return false;
        }
        try {
            // The value must be the String "true"; a Boolean object stored under "enabled" never
            // equals a String, so it leaves enabled false.
            enabled = Boolean.toString(true).equals(map.get("enabled"));
            // The previous accessTime is saved so the new one can be compared against it. A
            // repeated non-null value returns false before any other field changes, while a null
            // accessTime always proceeds.
            final String previousAccessTime = accessTime;
            accessTime = (String) map.get("accessTime");

            if (accessTime != null && accessTime.equals(previousAccessTime)) {
                return false;
            }

            locationName = (String) map.get("locationName");
            longitude = (String) map.get("lng");
            latitude = (String) map.get("lat");
            country = (String) map.get("country");
            cityId = (String) map.get("cityId");
            cityName = (String) map.get("cityName");

            sunrise = dateParser.parse((String) map.get("sunriseDate"));
            sunset = dateParser.parse((String) map.get("sunsetDate"));

            //
            // 天気情報
            //

            tempCurrentKelvin = (String) map.get("tempCurrentK");
            tempMaxKelvin = (String) map.get("tempMaxK");
            tempMinKelvin = (String) map.get("tempMinK");
            dayOrNight = DayNightMode.fromString((String) map.get("dayOrNight"));
            simpleWeather = SimpleWeather.fromString((String) map.get("simpleWeather"));
            humidityPercent = (String) map.get("humidityPercent");
            pressureHpa = (String) map.get("pressureHpa");
            pressureInchHg = (String) map.get("pressureInchHg");
            windDirectionNumber = (String) map.get("windDirectionNumber");
            windDirectionName = (String) map.get("windDirectionName");
            windSpeedMps = (String) map.get("windSpeedMps");
            windSpeedMph = (String) map.get("windSpeedMph");

            // timestamp
            final String startDateString = (String) map.get("startDate");
            // Start and end dates are replaced only when their keys are present, so earlier values
            // survive a map that omits them.
            if (startDateString != null) {
                startDate = dateParser.parse(startDateString);
            }
            final String endDateString = (String) map.get("endDate");
            if (endDateString != null) {
                endDate = dateParser.parse(endDateString);
            }
            weatherExtra1 = (String) map.get("weather_extra1");
            // Likewise, extraWeather is rebuilt only when the extra string is present; otherwise
            // the previous WeatherExtra and its entries stay in place.
            if (weatherExtra1 != null) {
                extraWeather = new WeatherExtra();
                extraWeather.parse(weatherExtra1);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            enabled = false;
        }
        return true;
    }

    /**
     * The raw extra string is kept alongside its parsed form and printed verbatim by toString.
     */
    public String weatherExtra1;
    public String accessTime;
    public WeatherExtra extraWeather;

    private final DateParser dateParser;

    /**
     * The field initializer runs before the constructor body, so the DateParser is always created
     * with a null time zone.
     */
    private TimeZone timeZone = null;

    public String pressureInchHg;

    private final WindConverter windConverter = new WindConverter();

    /**
     * dateParser is final, so this single parser, built once here, serves every later
     * updateFromMap call.
     */
    public WeatherInfo() {
        dateParser = new DateParser(timeZone);
    }


    /**
     * Each temperature is converted twice, to °C and °F, by a fresh local UnitConverter; the
     * labels name city, coordinates, sun times, temperatures, humidity, pressure and wind.
     */
    public String toString() {
        UnitConverter unitConverter = new UnitConverter();
        StringBuilder sb = new StringBuilder();
        sb.append("都市情報***********************").append("\n");

        sb.append("都市ID=").append(cityId).append("\n");
        sb.append("都市名=").append(cityName).append("\n");

        sb.append("経度=").append(longitude);
        sb.append("\n");
        sb.append("緯度=").append(latitude);
        sb.append("\n");
        sb.append("国=").append(country);
        sb.append("\n");
        sb.append("日の出=").append(sunrise);
        sb.append("\n");
        sb.append("日の入り=").append(sunset);
        sb.append("\n");

        sb.append("\n");
        sb.append("天気情報***********************").append("\n");
        if (startDate != null) {
            sb.append("対象となる開始時間=").append(startDate).append("\n");
        }
        if (endDate != null) {
            sb.append("対象となる終了時間=").append(endDate).append("\n");
        }

        String nowTemp = unitConverter.convert(tempCurrentKelvin, TemperatureUnit.C);
        String maxTemp = unitConverter.convert(tempMaxKelvin, TemperatureUnit.C);
        String minTemp = unitConverter.convert(tempMinKelvin, TemperatureUnit.C);
        String nowTempF = unitConverter.convert(tempCurrentKelvin, TemperatureUnit.F);
        String maxTempF = unitConverter.convert(tempMaxKelvin, TemperatureUnit.F);
        String minTempF = unitConverter.convert(tempMinKelvin, TemperatureUnit.F);

        sb.append("").append("\n");
        sb.append("気温(K)=").append(tempCurrentKelvin).append("\n");
        sb.append("最高気温(K)=").append(tempMaxKelvin).append("\n");
        sb.append("最低気温(K)=").append(tempMinKelvin).append("\n");
        sb.append("").append("\n");
        // 摂氏
        sb.append("気温(°C)=").append(nowTemp).append("\n");
        sb.append("最高気温(°C)=").append(maxTemp).append("\n");
        sb.append("最低気温(°C)=").append(minTemp).append("\n");
        sb.append("").append("\n");
        // 華氏
        sb.append("気温(°F)=").append(nowTempF).append("\n");
        sb.append("最高気温(°F)=").append(maxTempF).append("\n");
        sb.append("最低気温(°F)=").append(minTempF).append("\n");
        // Weather is shown as the day/night mode joined to the simple weather by an underscore.
        sb.append("天気=" + dayOrNight + "_" + simpleWeather).append("\n");


        sb.append("湿度(%)=" + humidityPercent).append("\n");
        sb.append("気圧(hPa)=" + pressureHpa).append("\n");
        // The inch value is derived from pressureHpa on each call rather than taken from the
        // stored pressureInchHg.
        sb.append("気圧(in.)=" + pressureConverter.toInchHg(pressureHpa)).append("\n");
        sb.append("風向(0°-360°)=" + windDirectionNumber).append("\n");
        // The direction name and the mph speed are likewise computed from the numeric direction
        // and the m/s speed, not read from windDirectionName or windSpeedMph.
        sb.append("風向(呼称)=" + windConverter.toDirectionName(windDirectionNumber))
                .append("\n");
        sb.append("風速(m/s)=" + windSpeedMps).append("\n");
        sb.append("風速(mph)=" + windConverter.toMph(windSpeedMps)).append("\n");

        // The raw extra string is appended only when the last map supplied one.
        if (weatherExtra1 != null) {
            sb.append("weather_extra1=" + weatherExtra1).append("\n");
        }
        return sb.toString();
    }
}
