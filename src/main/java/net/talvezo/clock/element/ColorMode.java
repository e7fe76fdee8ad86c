/*
 * Lists the two modes that elements pick bitmaps by and that filters use.
 */
package net.talvezo.clock.element;

public enum ColorMode {

	COLOR,
	
	GRAY_SCALE_MODE
	
}
