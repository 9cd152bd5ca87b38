/*
 * Fixed set of file categories; ordinals follow declaration order, from UNKNOWN (0) to RECYCLE
 * (6).
 */
package com.ixvatra.security.sync;

public enum FileCategory {
	UNKNOWN, PICTURE, MUSIC, VIDEO, DOCUMENT, FILE, RECYCLE
}
