/*
 * Declares the lookups and values a face config supplies; subclasses register keys in order
 * through addEntry.
 */
package net.talvezo.config;

import java.util.ArrayList;
import java.util.List;

import net.talvezo.clock.face.render.type.WatchFaceType;

public abstract class ConfigBase {

	/**
	 * These initialisers call subclass overrides while the base constructor runs, before subclass
	 * fields are set, so those overrides must not read subclass fields.
	 */
	protected final String firstEntry = getOneValue();

	protected final String secondEntry = getTwoValue();

	/**
	 * Entry keys in the order added; the first is the one started.
	 */
	public final List entries = new ArrayList();

	public abstract WatchFaceType findType(String key);

	public abstract String[] getOptions();

	public abstract String[] getDefaults();

	public abstract String getZeroValue();

	public abstract String getOneValue();

	public abstract String getTwoValue();

	protected void addEntry(String key) {
		entries.add(key);
	}

}
