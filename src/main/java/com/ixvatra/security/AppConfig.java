package com.ixvatra.security;

/**
 * Build settings of this edition.
 */
public final class AppConfig {

	/**
	 * Key assumed when none is stored. It is not a valid key, so a fresh install asks for one.
	 */
	public static final String DEFAULT_LICENSE = "";

	/** The desk SMS display starts switched on in this edition. */
	public static final boolean deskSmsOffByDefault = false;

	/**
	 * Holds constants and fixed answers only; never instantiated.
	 */
	private AppConfig() {
	}

	/** The screens of this edition are laid out for portrait only. */
	public static boolean isPortraitMode() {
		return true;
	}

	/** This is the full edition, not the lite one. */
	public static boolean isLiteMode() {
		return false;
	}
}
