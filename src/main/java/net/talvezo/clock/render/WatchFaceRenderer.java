/*
 * Turns a list of clock elements into one composed bitmap for the watch face. setElements stores
 * the list and refreshes each element. render or renderLegacy then asks the elements for bitmaps
 * and passes them to the ElementCollector, together with the layer and the hue, brightness and
 * contrast set through the chained setters. One element is composed directly, while several are
 * first placed into an ElementBuffer. The last composed bitmap is kept and returned by later calls
 * until a new one is composed.
 */
package net.talvezo.clock.render;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import net.talvezo.aw.watchface.config.model.WatchFaceData;
import net.talvezo.clock.element.ClockElement;
import net.talvezo.clock.element.ColorMode;
import net.talvezo.clock.render.face.layer.ElementBuffer;
import net.talvezo.clock.render.face.layer.ElementCollector;

/**
 * Renders watch face elements into a bitmap.
 * 
 */
public class WatchFaceRenderer {
	
	@SuppressWarnings("unused")
    private static final String TAG = WatchFaceRenderer.class.getSimpleName();
	
	private final ElementCollector collector = new ElementCollector();
	
	/**
	 * Null before the first successful draw. It keeps the previous frame when a draw throws or an
	 * element yields null.
	 */
	private Bitmap result;

	@SuppressWarnings("unused")
	private float contrast = 0.0f;

	@SuppressWarnings("unused")
	private float brightness = 0.0f;
	
	private float hue = 0.0f;
	
	/**
	 * Stays -1 until setLayer is called, and is passed to the collector unchanged.
	 */
	private int layer = -1;
	
	/**
	 * When true, the next refresh clears the flag and rebuilds every element before updating them.
	 */
	private boolean dirty = false;
	
	private List elements;
	
	private ElementBuffer buffer;
	
	@SuppressWarnings("unused")
	private Context context;
	
	public WatchFaceRenderer(Context c) {
		this.context = c;
	}
	
	/**
	 * Updates elements with or without rebuild.
	 */
	private void refreshElements() {
		if (dirty) {
			dirty = false;
			for (ClockElement element : (List<ClockElement>)elements) element.rebuild();
		}
		// Every element is updated on each refresh, whether or not it was rebuilt.
		for (ClockElement element : (List<ClockElement>)elements) element.update();
	}
	
	private void drawSingleElement(WatchFaceData watchFace, int width, int height) {
		ColorMode colorMode = watchFace.colorMode;
		// The buffer is created on first use with this call's size and reused afterwards, even if
		// later calls pass another size.
		if (buffer == null) buffer = new ElementBuffer(width, height);
		// The single-element path skips the buffer and composes this bitmap at position 0; a null
		// bitmap leaves result unchanged.
		Bitmap bitmap = ((ClockElement)elements.get(0)).createBitmap(watchFace, false);
		if (bitmap != null) {
			collector.setLayer(layer);
			collector.setAdjustments(colorMode, hue, brightness, contrast);
			result = collector.compose(bitmap, 0, width, height);
		}
	}
	
	@Deprecated
	private void drawSingleElementLegacy(ColorMode colorMode, int width, int height) {
		if (buffer == null) buffer = new ElementBuffer(width, height);
		// Same as drawSingleElement, but the element is asked for a bitmap by color mode alone
		// rather than by the whole watch face.
		Bitmap bitmap = ((ClockElement)elements.get(0)).createBitmapForMode(colorMode, false);
		if (bitmap != null) {
			collector.setLayer(layer);
			collector.setAdjustments(colorMode, hue, brightness, contrast);
			result = collector.compose(bitmap, 0, width, height);
		}
	}
	
	private void drawMultipleElements(WatchFaceData watchFace, int width, int height) {
		if (buffer == null) buffer = new ElementBuffer(width, height);
		// Set when any element yields no bitmap. Nothing is then composed, so a frame with one
		// element missing returns the previous result.
		boolean missing = false;
		for (ClockElement element : (List<ClockElement>)elements) {
			Bitmap bitmap = element.createBitmap(watchFace, false);
			if (bitmap != null) {
				buffer.put(element, bitmap);
			} else {
				missing = true;
			}
		}
		if (!missing) {
			collector.setLayer(layer);
			// Unlike the single-element path, the adjustments are taken from the whole watch face
			// rather than only its color mode.
			collector.setFaceAdjustments(watchFace, hue, brightness, contrast);
			result = collector.compose(buffer.getBitmap(), 0, width, height);
		}
	}
	
	@Deprecated
	private void drawMultipleElementsLegacy(ColorMode colorMode, int width, int height) {
		if (buffer == null) buffer = new ElementBuffer(width, height);
		boolean missing = false;
		for (ClockElement element : (List<ClockElement>)elements) {
			// Same buffered flow as drawMultipleElements, but each element is asked for its bitmap
			// by color mode alone.
			Bitmap bitmap = element.createBitmapForMode(colorMode, false);
			if (bitmap != null) {
				buffer.put(element, bitmap);
			} else {
				missing = true;
			}
		}
		if (!missing) {
			collector.setLayer(layer);
			collector.setAdjustments(colorMode, hue, brightness, contrast);
			result = collector.compose(buffer.getBitmap(), 0, width, height);
		}
	}
	
	/**
	 * Draws the elements for the given watch face.
	 * 
	 * @param watchFace
	 * @param width
	 * @param height
	 * 
	 * @return [nullable] Bitmap
	 */
	public Bitmap render(WatchFaceData watchFace, int width, int height) {
		try {	
			// Exactly one element takes the direct path, and zero or several take the buffered
			// path. Any exception, including a call made before setElements, is printed and the
			// previous result is returned.
			if (elements.size() == 1) {
				drawSingleElement(watchFace, width, height);
			} else {
				drawMultipleElements(watchFace, width, height);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Draw the current watch face with provide color mode.
	 * 
	 * @param colorMode
	 * @param width
	 * @param height
	 * 
	 * @return [nullable] Bitmap
	 */
	public Bitmap renderLegacy(ColorMode colorMode, int width, int height) {
		try {	
			// Same single or buffered split as render, but driven only by the given color mode.
			if (elements.size() == 1) {
				drawSingleElementLegacy(colorMode, width, height);
			} else {
				drawMultipleElementsLegacy(colorMode, width, height);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Sets the Hue-Value.
	 * 
	 * @param hue
	 * @return watchFaceRenderer (inline)
	 */
	public WatchFaceRenderer setHue(int hue) {
		// Maps a 0–100 input onto -1..1 around 50: 75 gives 0.5, 0 gives -1.0, and 50 gives the
		// default 0.0.
		this.hue = (hue - 50) / 50.0f;
		return this;
	}
	
	/**
	 * Sets the Elements that should buffered by this WatchFaceRenderer.
	 * @param elements
	 */
	public void setElements(List elements) {
		// Refreshes at once, so the elements are updated, and rebuilt if the dirty flag is set,
		// before the next render.
		this.elements = elements;
		refreshElements();
	}
	
	/**
	 * Sets the Brightness-Value.
	 * 
	 * @param brightness
	 * @return watchFaceRenderer (inline)
	 */
	public WatchFaceRenderer setBrightness(int brightness) {
		// Uses the same 0–100 to -1..1 mapping as hue, so 50 gives the default 0.0 and 100 gives
		// 1.0.
		this.brightness = (brightness - 50) / 50.0f;
		return this;
	}
	
	/**
	 * Sets the Contrast-Value.
	 * 
	 * @param contrast
	 * @return watchFaceRenderer (inline)
	 */
	public WatchFaceRenderer setContrast(int contrast) {
		// Uses the same 0–100 to -1..1 mapping as hue: 25 gives -0.5.
		this.contrast = (contrast - 50) / 50.0f;
		return this;
	}
	
	public WatchFaceRenderer setLayer(int layer) {
		// Stored here and passed to the collector on the next compose.
		this.layer = layer;
		return this;
	}
	
}
