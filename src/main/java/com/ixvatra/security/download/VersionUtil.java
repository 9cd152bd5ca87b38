/*
 * Helpers for dotted version strings. compareVersions orders them numerically, field by field.
 * intToVersion formats a decimal-packed integer. The private helpers pack a version into bytes or
 * build an alpha, beta or rel label from its third field.
 */
package com.ixvatra.security.download;

public final class VersionUtil {
	/**
	 * Packs up to four fields, one byte each, most significant first: "2.5.1" gives 2<<24 | 5<<16
	 * | 1<<8. More than four fields, or a non-numeric field, gives -1.
	 */
	private static int parseVersionCode(String version) {
		int code = -1;
		String[] parts = version.split("\\.");

		if (parts == null || parts.length > 4) {
			return code;
		}

		code = 0;
		try {
			for (int i = 0; i < parts.length; ++i) {
				int val = Integer.parseInt(parts[i]);
				code |= val << (3 - i) * 8;
			}
		} catch (Exception e) {
			code = -1;
		}

		return code;
	}

	public static String intToVersion(int version) {
		return String.format("%d.%d.%d.%d", version / 1000000,
				version / 10000 % 100, version / 100 % 100, version % 100);
	}

	private static String formatVersionWithLabel(String version) {
		String label;
		String[] parts;
		StringBuilder sb;

		if (HashUtil.isEmpty(version)) {
			label = null;
		} else {
			parts = version.split("\\.");
			if (null != parts && parts.length == 4) {
				sb = new StringBuilder();
				sb.append(parts[0] + "." + parts[1]);
				if (parts[2].equals("0")) {
					sb.append("alpha");
					sb.append(parts[3]);
				} else if (parts[2].equals("1")) {
					sb.append("beta");
					sb.append(parts[3]);
				} else if (parts[2].equals("2")) {
					sb.append("rel");
				}
				label = sb.toString();
			} else {
				label = null;
			}
		}

		return (label == null) ? null : String.format("%s(%s)", label, version);
	}

	private static String nullVersion() {
		return null;
	}

	private static String toVersionLabel(String version) {
		String label;
		String[] parts;
		StringBuilder sb;

		if (HashUtil.isEmpty(version)) {
			label = null;
		} else {
			parts = version.split("\\.");
			if (null != parts && parts.length == 4) {
				sb = new StringBuilder();
				sb.append(parts[0] + "." + parts[1]);
				if (parts[2].equals("0")) {
					sb.append("alpha");
					sb.append(parts[3]);
				} else if (parts[2].equals("1")) {
					sb.append("beta");
					sb.append(parts[3]);
				} else if (parts[2].equals("2")) {
					sb.append("rel");
				}
				label = sb.toString();
			} else {
				label = null;
			}
		}

		return label;
	}

	public static int compareVersions(String ver1, String ver2) {
		int diff = 0;

		if (ver1 == null && ver2 == null) {
			return 0;
		} else if (ver1 == null) {
			return -1;
		} else if (ver2 == null) {
			return 1;
		}

		String[] nums1 = ver1.split("\\.");
		String[] nums2 = ver2.split("\\.");

		if (nums1 == null && nums2 == null) {
			return 0;
		} else if (nums1 == null) {
			return -1;
		} else if (nums2 == null) {
			return 1;
		}

		int minLen = (nums1.length < nums2.length) ? nums1.length : nums2.length;

		for (int i = 0; i < minLen; ++i) {
			int num1 = Integer.parseInt(nums1[i]);
			int num2 = Integer.parseInt(nums2[i]);
			if (num1 > num2) {
				return 1;
			} else if (num1 < num2) {
				return -1;
			}
		}

		// Final diff is based upon the length of the number string left over
		diff = nums1.length - nums2.length;

		return diff;
	}
}
