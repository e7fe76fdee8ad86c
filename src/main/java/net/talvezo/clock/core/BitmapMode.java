/*
 * Two output modes an element can report through getBitmapMode; BitmapElement reports GET_BITMAP.
 */
package net.talvezo.clock.core;

public enum BitmapMode {

	GET_BITMAP,
	
	PUT_CANVAS
	
}
