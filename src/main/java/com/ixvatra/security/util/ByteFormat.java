package com.ixvatra.security.util;

import java.text.DecimalFormat;

/**
 * 类说明：字节数显示格式 <br>
 */
public final class ByteFormat {
	private static final long KB = 1024L;
	private static final long MB = KB * 1024L;
	private static final long GB = MB * 1024L;

	private ByteFormat() {
	}

	/**
	 * 描述：格式化字节数（int）
	 * 
	 * @param bytes
	 *            字节数
	 * @return 如 "512 B"、"1.5 MB"
	 */
	public static String format(final int bytes) {
		return formatBytes(bytes);
	}

	/**
	 * 描述：格式化字节数，不足1KB时以B显示
	 * 
	 * @param bytes
	 *            字节数
	 * @return 如 "512 B"、"1.5 MB"
	 */
	public static String formatBytes(final long bytes) {
		if (bytes < KB) {
			// Below 1 KB raw bytes show: 512 gives "512 B".
			return bytes + " B";
		}
		return formatSize(bytes);
	}

	/**
	 * 描述：格式化字节数，最小单位为KB（0显示为 "0 KB"）
	 * 
	 * @param bytes
	 *            字节数
	 * @return 如 "0 KB"、"20 MB"、"1.25 GB"
	 */
	public static String formatSize(final long bytes) {
		// Up to two decimals, trailing zeros dropped: 1536 gives "1.5 KB", 1048576 gives "1 MB".
		final DecimalFormat df = new DecimalFormat("0.##");
		if (bytes < MB) {
			return df.format((double) bytes / KB) + " KB";
		}
		if (bytes < GB) {
			return df.format((double) bytes / MB) + " MB";
		}
		// GB is the top unit: 3 TB shows as "3072 GB".
		return df.format((double) bytes / GB) + " GB";
	}
}
