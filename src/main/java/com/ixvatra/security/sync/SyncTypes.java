/*
 * Integer constants for sync types, kept as plain ints rather than an enum.
 */
package com.ixvatra.security.sync;

public final class SyncTypes {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_LIMIT = 0x33;
}
