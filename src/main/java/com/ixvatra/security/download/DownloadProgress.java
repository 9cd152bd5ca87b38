package com.ixvatra.security.download;

/**
 * 文件下载进度
 */
public final class DownloadProgress {
    // 文件大小
    public int totalSize;
    // 当前下载进度
    public int downloadedSize;
}
