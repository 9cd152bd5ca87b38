/*
 * Manages the download cache directory: it locates and cleans the directory, names cache files,
 * and checks them against an expected size and MD5. prepare must run before verify or getPath,
 * because both build paths from the cacheDir it sets. verify deletes any file that fails the
 * check, so the next download starts from an empty slot. Hashing failures do not throw; the hash
 * helpers return null instead.
 */
package com.ixvatra.security.download;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * 文件缓存管理
 * 检查并删除过期文件
 * 获取本地缓存路径
 * 根据文件大小和md5验证本地文件
 */
public final class CacheManager {
    // 缓存文件过期时间, 两天
    private static final long EXPIRE_TIME_MILLIS
        = 2 * 24 * 3600 * 1000;
    // 未完成文件的后缀名
    private static final String TEMP_SUFFIX = ".tmp";
    // 单例对象
    private static CacheManager instance = null;
    // 本地缓存目录名
    private String cacheDir;
    
    /**
     * 获取单例对象
     */
    public static synchronized CacheManager getInstance() {
        // Creation happens under the class lock, so concurrent first calls still share one
        // instance.
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }
    
    /**
     * 设置缓存目录并清理过期的缓存信息
     */
    public final void prepare(final String name) {
        // Cleanup failures are swallowed, but a failure here or in mkdirs propagates to the
        // caller.
        this.cacheDir = PathUtil.resolveDir(name);
        new File(this.cacheDir).mkdirs();
        // 清理缓存信息
        try {
            // Anything last modified before now minus 172,800,000 ms (two days) counts as expired.
            long expireTime = System.currentTimeMillis() - EXPIRE_TIME_MILLIS;
            File dir = new File(this.cacheDir);
            // If listFiles returns null because the directory cannot be listed, the loop throws
            // and the catch ends cleanup silently.
            for (File f : dir.listFiles()) {
                // Leftover ".tmp" files are removed whatever their age, because an unfinished file
                // is never reusable.
                if (f.getName().endsWith(TEMP_SUFFIX)) {
                    // 未完成的文件直接删除
                    f.delete();
                }
                else if (f.lastModified() < expireTime) {
                    // 过期缓存文件删除
                    f.delete();
                }
            }
        }
        catch (Exception ex) {
        }
    }
    
    /**
     * 计算字符串的MD5校验
     */
    public static String md5(final String s) {
        // Returns null if the digest or UTF-8 encoding is unavailable; otherwise returns the hex
        // form of the 16-byte digest.
        String hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes("UTF-8"));
            hash = HashUtil.toHex(digest.digest());
        }
        catch (Exception ex) {
        }
        return hash;
    }
    
    /**
     * 根据文件大小和md5检测本地文件是否可用
     */
    public final boolean verify(final String name, int size, final String md5) {
        // The file passes only if it exists, its length equals size exactly, a non-blank expected
        // MD5 is given and the computed MD5 matches it ignoring case. A blank expected MD5
        // therefore always fails.
        boolean check = false;
        // The name is appended to cacheDir with no separator, so the directory string must already
        // end with one.
        File file = new File(this.cacheDir + name);
        if (file.exists() && file.length() == size) {
            if (!HashUtil.isBlank(md5)) {
                String fileMd5 = fileMd5(file);
                if (!HashUtil.isBlank(fileMd5)) {
                    // 计算文件md5校验
                    check = fileMd5.equalsIgnoreCase(md5);
                }
            }
        }
        // 未通过验证删除本地文件
        if (!check && file.exists()) {
            // Deleting a rejected file means a stale or partial cache entry is never retried
            // as-is.
            file.delete();
        }
        return check;
    }
    
    /**
     * 获取文件全路径
     */
    public final String getPath(final String name) {
        // Pure string concatenation; the file is neither checked nor created here.
        return this.cacheDir + name;
    }
    
    /**
     * 计算本地文件的MD5
     */
    private static String fileMd5(final File file) {
        String hash = null;
        FileInputStream reader = null;
        try {
            // Reads 4096-byte chunks until read reports no more data (-1 at end of file), feeding
            // each chunk into the digest.
            int bufsize = 4096;
            byte[] buffer = new byte[bufsize];
            reader = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            while (true) {
                int readBytes = reader.read(buffer, 0, bufsize);
                if (readBytes > 0) {
                    digest.update(buffer, 0, readBytes);
                }
                else {
                    break;
                }
            }
            hash = HashUtil.toHex(digest.digest());
        }
        catch (Exception ex) {
        }
        finally {
            // The stream is closed even when reading or hashing failed, and close errors are
            // ignored; the method then returns null.
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (Exception ex) {
                }
            }
        }
        return hash;
    }
}
