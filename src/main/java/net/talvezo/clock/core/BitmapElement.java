/*
 * Base for clock elements that show a bitmap chosen from a time state. The constructor resolves
 * all configured sources once. It decodes the keyed resource-id and file-path maps into one keyed
 * bitmap map, then picks a primary bitmap and an optional secondary bitmap; both stay fixed for
 * the object's life. Subclasses implement getBitmap to turn a TimeState into the bitmap to draw,
 * using the primary and secondary bitmaps and the color mode set through setColorMode.
 */
package net.talvezo.clock.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import net.talvezo.aw.watchface.config.model.WatchFaceData;
import net.talvezo.base.style.element.ElementStyle;
import net.talvezo.clock.element.ColorMode;
import net.talvezo.clock.element.RenderContext;
import net.talvezo.common.bitmap.BitmapLoader;
import net.talvezo.common.time.TimeState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BitmapElement {
	
	private final Context context;

	private final Bitmap primaryBitmap;
	
	private final Bitmap secondaryBitmap;

	private final BitmapLoader loader;

	protected BitmapConfig config;
	
	private Map bitmaps;
	
	private ColorMode colorMode = ColorMode.COLOR;
	
	private WatchFaceData watchFace;
	
	private ElementStyle style = null;
	
	private BitmapMode bitmapMode = BitmapMode.GET_BITMAP;
	
	private int width, height;
	
	/**
	 * Hook for subclasses; does nothing by default.
	 * 
	 * @param time The current time state tuple
	 * @param renderContext Render/Display related information
	 */
	public void prepare(TimeState time, RenderContext renderContext) {}
	
	/**
	 * BitmapFactory returns null when the file is missing or can't be decoded, and callers treat
	 * null as no bitmap.
	 */
	private Bitmap loadBitmapFromPath(String resourcePath) {
		return BitmapFactory.decodeFile(resourcePath);
	}

	/**
	 * A resource id of 0 means not configured, so it yields null without calling the loader.
	 */
	protected Bitmap loadBitmap(int resId) {
		if (resId != 0) {
			return loader.load(resId);
		} else {
			return null;
		}
	}
	
	public BitmapElement(Context context, BitmapConfig config) {
		this.context = context;
		this.loader = new BitmapLoader(context);
		// With a null config both bitmaps end up null and the keyed map stays unset.
		if (config != null) {
			this.config = config;
			int resourceId = config.resourceId;
			String resourcePath = config.resourcePath;
			int fallbackResourceId = config.fallbackResourceId;
			String fallbackResourcePath = config.fallbackPath;
			Map<String, Bitmap> bitmaps = config.bitmaps;
			Map<String, Integer> resourceIdMap = config.resourceIds;
			Map<String, String> resourcePathMap = config.resourcePaths;
			// The config's map is kept by reference, so bitmaps decoded below are added into that
			// same map object.
			this.bitmaps = bitmaps;
			if (resourceIdMap != null) {
				Iterator iterator = resourceIdMap.keySet().iterator();
				while (iterator.hasNext()) {
					String key = (String)iterator.next();
					Bitmap bitmap = loadBitmap(resourceIdMap.get(key));
					if (bitmap != null) {
						// The map is created only when the first bitmap decodes. A LinkedHashMap
						// keeps insertion order, which decides which entry counts as first when
						// the primary bitmap is picked.
						if (this.bitmaps == null) this.bitmaps = new LinkedHashMap();
						this.bitmaps.put(key, bitmap);
					}
				}
			}
			// Path entries load after id entries, so a key present in both ends up with the
			// decoded file bitmap. An entry that fails to decode is skipped and keeps any earlier
			// value.
			if (resourcePathMap != null) {
				Iterator iterator = resourcePathMap.keySet().iterator();
				while (iterator.hasNext()) {
					String key = (String)iterator.next();
					Bitmap bitmap = loadBitmapFromPath(resourcePathMap.get(key));
					if (bitmap != null) {
						if (this.bitmaps == null) this.bitmaps = new LinkedHashMap();
						this.bitmaps.put(key, bitmap);
					}
				}
			}
			
			// The primary source is chosen in this order: explicit resource id, then explicit
			// path, then the first value of the keyed map. Example: resourceId 0, resourcePath
			// null and ids {"a"→R1, "b"→R2}, with no preset bitmaps, gives the bitmap for "a".
			if (resourceId != 0) {
				primaryBitmap = loadBitmap(resourceId);
			} else if (resourcePath != null) {
				primaryBitmap = loadBitmapFromPath(resourcePath);
			} else {
				if (this.bitmaps != null && this.bitmaps.size() > 0) {
					primaryBitmap = (Bitmap)this.bitmaps.values().toArray(new Bitmap[0])[0];
				} else {
					primaryBitmap = null;
				}
			}
			
			// The secondary bitmap comes only from the fallback id or path, never from the keyed
			// map, and stays null when neither is set.
			if (fallbackResourceId != 0) {
                secondaryBitmap = loadBitmap(fallbackResourceId);
            } else if (fallbackResourcePath != null) {
                secondaryBitmap = loadBitmapFromPath(fallbackResourcePath);
            } else {
                secondaryBitmap = null;
            }
		} else {
			primaryBitmap = null;
			secondaryBitmap = null;
		}
	}

	public abstract Bitmap getBitmap(TimeState time);

	public BitmapMode getBitmapMode() {
		return bitmapMode;
	}

	/**
	 * Only stores the size; no bitmap is rescaled here.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public void setWatchFace(WatchFaceData watchFace) {
		this.watchFace = watchFace;
	}
	
	public void setColorMode(ColorMode colorMode) {
		this.colorMode = colorMode;
	}
	
	public ElementStyle getStyle() {
		return style;
	}
	
	public ColorMode getColorMode() {
		return colorMode;
	}
	
	public Bitmap getPrimaryBitmap() {
		return primaryBitmap;
	}
	
	public Bitmap getSecondaryBitmap() {
		return secondaryBitmap;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
	
}
