/*
 * Bitmap config extended with an offset, a target size and a scale (default 1.0), used for
 * prescaling and rotation.
 */
package net.talvezo.clock.core;

public class ElementConfig extends BitmapConfig {

	public int offsetX = 0;
	
	public int offsetY = 0;
	
	public int width;
	
	public int height;
	
	public float scale = 1.0f;

}
