/*
 * Keeps the newest bitmap for each ClockElement; getBitmap clears one reused bitmap and draws
 * every kept bitmap at (0, 0), oldest key first.
 */
package net.talvezo.clock.render.face.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.LinkedHashMap;
import java.util.Map;

import net.talvezo.clock.element.ClockElement;

/**
 * Keeps each element's newest bitmap and layers them in the order first put.
 */
public class ElementBuffer {

	/**
	 * A LinkedHashMap keeps a key's first insertion position when it is put again, so updating an
	 * element never moves its layer.
	 */
	private final Map bitmaps = new LinkedHashMap();

	private final Bitmap bitmap;

	public ElementBuffer(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public void put(ClockElement element, Bitmap bitmap) {
		bitmaps.put(element, bitmap);
	}

	public Bitmap getBitmap() {
		bitmap.eraseColor(Color.TRANSPARENT);
		Canvas canvas = new Canvas(bitmap);
		for (Bitmap layer : (Iterable<Bitmap>)bitmaps.values()) canvas.drawBitmap(layer, 0, 0, null);
		return bitmap;
	}

}
