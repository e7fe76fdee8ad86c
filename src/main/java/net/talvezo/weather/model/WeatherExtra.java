/*
 * Parses a JSON array text into one WeatherInfo per object, copying each object's keys and string
 * values into a map for updateFromMap. Each result is appended to entries, which parse never
 * clears. valid turns true only after the whole array is read; a JSONException leaves valid
 * unchanged but keeps the entries added before the failure.
 */
package net.talvezo.weather.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Further weather entries, from a JSON array of objects keyed as WeatherInfo.updateFromMap reads.
 */
public class WeatherExtra {

	public boolean valid = false;

	public List entries = new ArrayList();

	public void parse(String text) throws JSONException {
		JSONArray array = new JSONArray(text);
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			Map map = new HashMap();
			for (Iterator keys = object.keys(); keys.hasNext();) {
				String key = (String)keys.next();
				map.put(key, object.getString(key));
			}
			WeatherInfo info = new WeatherInfo();
			info.updateFromMap(map);
			entries.add(info);
		}
		valid = true;
	}

}
