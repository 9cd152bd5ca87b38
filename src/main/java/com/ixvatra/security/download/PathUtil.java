/*
 * Builds paths under the app directory on external storage. Every directory it returns ends with
 * "/", so file names can be appended directly.
 */
package com.ixvatra.security.download;

import android.os.Environment;

/**
 * 存储路径工具
 */
public final class PathUtil {
    // 外部存储上的程序目录名
    private static final String APP_DIR = "mosecurity/";

    /**
     * 路径末尾补上 /
     */
    public static String ensureTrailingSlash(final String path) {
        // "a" becomes "a/", and "a/" is returned unchanged.
        return path.endsWith("/") ? path : path + "/";
    }

    /**
     * 外部存储是否可用
     */
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储的根目录
     */
    public static String getStorageDir() {
        return ensureTrailingSlash(Environment.getExternalStorageDirectory().getPath());
    }

    /**
     * 程序目录下指定名称的子目录, 以 / 结尾
     */
    public static String resolveDir(final String name) {
        // resolveDir("download") gives the storage root plus "mosecurity/download/". The directory
        // is not created here.
        return getStorageDir() + APP_DIR + name + "/";
    }
}
