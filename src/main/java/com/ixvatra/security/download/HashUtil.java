/*
 * Small string helpers for the download code: lowercase hex encoding of byte arrays, and
 * null/blank/empty tests.
 */
package com.ixvatra.security.download;

/**
 * 字符串及校验值工具
 */
final class HashUtil {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 字节数组转为小写十六进制字符串
     */
    static String toHex(final byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // High nibble first, then low. The mask is needed because bytes are signed: (byte)0xAB
            // >> 4 is negative, and & 0x0f turns it into 0x0a, so 0xAB gives "ab".
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * null或只含空白字符
     */
    static boolean isBlank(final String s) {
        // Whitespace-only counts as blank, unlike in isEmpty: " " is blank but not empty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * null或长度为0
     */
    static boolean isEmpty(final String s) {
        return s == null || s.length() == 0;
    }
}
