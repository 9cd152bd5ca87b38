package com.daltevex.mosecurity.config;

/**
 * Defaults of this edition.
 */
public final class AppConfig {

	/** The desktop SMS popup starts switched on. */
	public static boolean deskSmsOffByDefault = false;

	/**
	 * Not instantiable; only the static default is used.
	 */
	private AppConfig() {
	}
}
