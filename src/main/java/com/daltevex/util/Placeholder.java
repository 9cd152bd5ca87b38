/*
 * Abstract start/stop base; its package-private abstract methods restrict subclasses to this
 * package.
 */
package com.daltevex.util;

public abstract class Placeholder {
	private static final Placeholder EMPTY = null;

	private static Placeholder getEmpty() {
		return EMPTY;
	}

	abstract void onStart();
	abstract void onStop();
}
