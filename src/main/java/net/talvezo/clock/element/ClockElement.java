/*
 * Composes a frame from face elements and groups. Each draw may first refresh the stored time from
 * the ClockState, recreates the ARGB bitmap only when it is missing or resized, clears it, and
 * draws every part in insertion order, so later parts cover earlier ones. Face elements sit at
 * their top-left position, and group members are centred on the frame centre plus the group
 * offset. Before its bitmap is asked for, each element gets the colour mode, the watch face if one
 * is given, and the shared RenderContext at the stored time.
 */
package net.talvezo.clock.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.aw.watchface.config.model.WatchFaceData;
import net.talvezo.clock.core.BitmapElement;
import net.talvezo.common.time.ClockState;
import net.talvezo.common.time.TimeState;

/**
 * A clock frame: face elements and element groups drawn in the order added.
 */
public class ClockElement {

	private final List parts = new ArrayList();

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	private final RenderContext renderContext = new RenderContext();

	private int width, height;

	private ClockState state;

	private TimeState time;

	/**
	 * Reused across draws and returned as is, so each draw overwrites the bitmap a caller got
	 * before.
	 */
	private Bitmap frame;

	public ClockElement(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void add(ClockFaceElement element) {
		parts.add(element);
	}

	public void add(ElementGroup group) {
		parts.add(group);
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setState(ClockState state) {
		this.state = state;
	}

	/**
	 * Takes the time now from the state; frames are drawn at the time of the last update.
	 */
	public void update() {
		// setState must come first, or this throws NullPointerException.
		time = state.getTime();
	}

	public void rebuild() {
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public Bitmap createBitmap(WatchFaceData watchFace, boolean refresh) {
		return draw(watchFace.colorMode, watchFace, refresh);
	}

	public Bitmap createBitmapForMode(ColorMode colorMode, boolean refresh) {
		return draw(colorMode, null, refresh);
	}

	private Bitmap draw(ColorMode colorMode, WatchFaceData watchFace, boolean refresh) {
		if (refresh) update();
		if (frame == null || frame.getWidth() != width || frame.getHeight() != height) rebuild();
		frame.eraseColor(Color.TRANSPARENT);
		Canvas canvas = new Canvas(frame);
		for (Object part : parts) {
			if (part instanceof ClockFaceElement) {
				ClockFaceElement element = (ClockFaceElement)part;
				Bitmap bitmap = elementBitmap(element, colorMode, watchFace);
				if (bitmap != null) canvas.drawBitmap(bitmap, element.x, element.y, paint);
			} else {
				ElementGroup group = (ElementGroup)part;
				for (BitmapElement element : (List<BitmapElement>)group.elements) {
					Bitmap bitmap = elementBitmap(element, colorMode, watchFace);
					// A missing bitmap (the second hand outside COLOR) is skipped.
					if (bitmap == null) continue;
					// Example: in a 320 frame with offset (0, 50), a 40 by 40 bitmap gets its
					// top-left corner at (140, 190).
					float left = width / 2f + group.offsetX - bitmap.getWidth() / 2f;
					float top = height / 2f + group.offsetY - bitmap.getHeight() / 2f;
					canvas.drawBitmap(bitmap, left, top, paint);
				}
			}
		}
		return frame;
	}

	private Bitmap elementBitmap(BitmapElement element, ColorMode colorMode, WatchFaceData watchFace) {
		// createBitmapForMode passes null, so elements keep the watch face they were last given.
		if (watchFace != null) element.setWatchFace(watchFace);
		element.setColorMode(colorMode);
		element.prepare(time, renderContext);
		return element.getBitmap(time);
	}

}
