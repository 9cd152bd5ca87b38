/*
 * Only the first len bytes of buf are valid, and a nonzero return stops the download.
 */
package com.ixvatra.security.download;

public interface DataCallback {
    public int onData(byte[] buf, int len);
}
