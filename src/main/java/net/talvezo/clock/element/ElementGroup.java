/*
 * Collects elements that ClockElement draws in order, each centred on the frame centre shifted by
 * offsetX and offsetY, which are both 0 unless set.
 */
package net.talvezo.clock.element;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.clock.core.BitmapElement;

/**
 * Elements drawn centred on the clock's centre moved by the group's offset.
 */
public class ElementGroup {

	final List elements = new ArrayList();

	int offsetX = 0;

	int offsetY = 0;

	public void add(BitmapElement element) {
		elements.add(element);
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

}
