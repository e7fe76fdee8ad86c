/*
 * Pairs a face name with the class that WatchFaceActivity instantiates through its no-argument
 * constructor to build the face's elements.
 */
package net.talvezo.clock.face.render.type;

/**
 * A watch face by name, with the element set class that renders it.
 */
public class WatchFaceType {

	public final String name;

	public final Class renderer;

	/**
	 * The three flags as given; nothing here reads them.
	 */
	public final boolean[] flags;

	public WatchFaceType(String name, Class renderer, boolean first, boolean second, boolean third) {
		this.name = name;
		this.renderer = renderer;
		this.flags = new boolean[] {first, second, third};
	}

}
