/*
 * Plain holder of bitmap sources: one resource id or file path, keyed maps of either, and a
 * fallback id or path.
 */
package net.talvezo.clock.core;

import java.util.Map;

public class BitmapConfig {
	
	public int resourceId = 0;

	Map resourceIds;
	
	public String resourcePath = null;
	
	Map resourcePaths;
	
	public int fallbackResourceId = 0;
	
	public String fallbackPath = null;
	
	Map bitmaps;
}
