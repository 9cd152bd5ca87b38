package com.ixvatra.security.scan;

/**
 * The verdict of one scan: its type and the digest of the file scanned.
 */
public class ScanItem {
	public static final int TYPE_SAFE = 0;
	/** Not decided: the file could not be read, or the check needs the network that was not there. */
	public static final int TYPE_UNKNOWN = 1;
	public static final int TYPE_TROJAN = 2;

	/**
	 * New items start undecided, so needsCloudCheck is true until a verdict is set.
	 */
	public int resultType = TYPE_UNKNOWN;
	public String digest;

	/** The local scan left it undecided. */
	public boolean needsCloudCheck() {
		return resultType == TYPE_UNKNOWN;
	}

	public static boolean isTrojan(int type) {
		return type == TYPE_TROJAN;
	}

	/** Undecided and safe verdicts are checked again later; a trojan stays one. */
	public static boolean isRecheckable(int type) {
		// A value other than the three types is neither rechecked nor a trojan.
		return type == TYPE_UNKNOWN || type == TYPE_SAFE;
	}
}
