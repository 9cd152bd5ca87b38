/*
 * Writes each downloaded chunk for a DownloadTask2, adds the chunk size to the task's progress and
 * reports to the monitor. It then returns 0 to continue, 2 if the task is cancelled, or 6 if the
 * write throws.
 */
package com.ixvatra.security.download;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 带进度计数的数据写入工具
 */
final class ProgressWriter implements DataCallback {
    final DownloadTask2 owner;
    final FileOutputStream stream;
    
    ProgressWriter(final DownloadTask2 owner, final FileOutputStream stream) {
        this.owner = owner;
        this.stream = stream;
    }
    
    @Override
    public final int onData(final byte[] data, final int size) {
        int result = 0;
        try {
            this.stream.write(data, 0, size);
            // 成功写入数据, 更新进度
            this.owner.progress.downloadedSize += size;
            this.owner.reportToMonitor();
            if (this.owner.isCancelled()) {
                result = 2;
            }
        }
        catch (IOException ex) {
            result = 6;
        }
        return result;
    }
}
