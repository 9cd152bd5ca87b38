/*
 * Writes each downloaded chunk for an UpdateLoader, returning 0 to continue, 2 once the loader
 * reports cancellation, or 6 if the write throws.
 */
package com.ixvatra.security.download;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载数据写入工具
 */
final class PlainWriter implements DataCallback {
    final UpdateLoader owner;
    final FileOutputStream stream;
    
    PlainWriter(final UpdateLoader owner, final FileOutputStream stream) {
        this.owner = owner;
        this.stream = stream;
    }
    
    @Override
    public final int onData(final byte[] data, final int size) {
        int result = 0;
        try {
            this.stream.write(data, 0, size);
            // Cancellation is checked after the write, so the current chunk is still stored.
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
