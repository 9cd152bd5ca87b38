package com.drarivik.kinghelper.firewall.core;

public final class WapPushParser {
	public static String wapPushTable = "wappush_message";
	
	static String parseWapPush(byte[] srcData) {
		String parsed = null;
		try {
			String url;
			String message;
			int urlIndex = WapPushParser.findUrlStart(srcData);
			int urlIndexEnd = WapPushParser.indexOfNull(srcData, urlIndex);
			int msgIndex = WapPushParser.findMessageStart(srcData);
			int msgIndexEnd = WapPushParser.indexOfNull(srcData, msgIndex);
			if (urlIndex >= 0 && urlIndexEnd >= 0 && msgIndex >= 0
					&& msgIndexEnd >= 0) {
				// Example: a URL start of 5 and a zero byte at 12 give a 7-byte buffer holding
				// bytes 5 to 11.
				byte[] urlBuffer = new byte[urlIndexEnd - urlIndex];
				System.arraycopy(srcData, urlIndex, urlBuffer, 0, urlBuffer.length);
				byte[] msgBuffer = new byte[msgIndexEnd - msgIndex];
				System.arraycopy(srcData, msgIndex, msgBuffer, 0, msgBuffer.length);
				url = "http://" + new String(urlBuffer, "UTF8");
				message = new String(msgBuffer, "UTF8");
				parsed = message + " " + url;
			}
		} catch (Exception e) {
			parsed = null;
		}
		return parsed;
	}

	private static int indexOfNull(byte[] data, int offset) {
		if (data == null) {
			return -1;
		}
		if (offset == -1) {
			return -1;
		}
		try {
			// The first zero byte at or after offset ends the field; a zero at offset itself gives
			// an empty field.
			for (int i = offset; i < data.length; i++) {
				if (data[i] != 0) {
					continue;
				}
				return i;
			}
		} catch (Exception e) {
			return -1;
		}
		return -1;
	}

	private static int findUrlStart(byte[] data) {
		if (data == null) {
			return -1;
		}
		byte[] headerStart = { 12, 3 };
		try {
			// scanning past the end of the data ends with -1
			for (int i = 0;; i++) {
				// Only the first match counts, and i + 2 points just past the two-byte marker.
				if (data[i] == headerStart[0] && data[i + 1] == headerStart[1]) {
					return i + 2;
				}
			}
		} catch (Exception e) {
			return -1;
		}
	}

	private static int findMessageStart(byte[] data) {
		if (data == null) {
			return -1;
		}
		byte[] headerEnd = { 0, 1, 3 };
		try {
			// scanning past the end of the data ends with -1
			for (int i = 0;; i++) {
				// As with the URL, i + 3 points just past the three-byte marker.
				if (data[i] == headerEnd[0] && data[i + 1] == headerEnd[1] && data[i + 2] == headerEnd[2]) {
					return i + 3;
				}
			}
		} catch (Exception e) {
			return -1;
		}
	}
}
