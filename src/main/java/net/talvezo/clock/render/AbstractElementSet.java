/*
 * Base for a set of clock elements with their states, plus a display size, scale and enabled flag
 * set through setSize. Subclasses supply the element list and the state list, and applyStates
 * pairs the two by index.
 */
package net.talvezo.clock.render;

import android.content.Context;

import java.util.List;

import net.talvezo.aw.intent_conn.client.IntentConnection;
import net.talvezo.clock.element.ClockElement;
import net.talvezo.common.time.ClockState;

public abstract class AbstractElementSet {
	
	private Context context;
	
	private IntentConnection connection = new IntentConnection();
	
	private boolean enabled = false;
	
	public int width = 320;
	
	public int height = 320;
	
	public float scale = 1.0f;
	
	public abstract List getElements();
	
	public abstract List getStates();
	
	public AbstractElementSet() {
	}
	
	public void setSize(int width, int height, boolean enabled) {
		this.width = width;
		this.height = height;
		this.enabled = enabled;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Gives element i the state at index i; elements past the end of the state list all get state
	 * 0. Example: three elements and two states give states 0, 1, 0. The state list must hold at
	 * least one entry whenever there are elements.
	 */
	public void applyStates(List elements) {
		List clockStates = getStates();
		for (int i = 0; i < elements.size(); i++) {
			ClockElement clockElement = (ClockElement)elements.get(i);
			if (clockStates.size() > i) {
				clockElement.setState((ClockState)clockStates.get(i));
			} else {
				clockElement.setState((ClockState)clockStates.get(0));
			}
		}
	}

	public Context getContext() {
		return context;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
}
