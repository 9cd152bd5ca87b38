/*
 * Accepts a directory entry when its name begins with a fixed, case-sensitive prefix; the
 * directory argument is never consulted.
 */
package com.ixvatra.security;

import java.io.File;
import java.io.FilenameFilter;

final class CrashFileFilter implements FilenameFilter
{
    CrashFileFilter(ActivityTracker owner)
    {
        this.owner = owner;
    }

    // only crash report files are accepted
    @Override
    public final boolean accept(File file, String name)
    {
        return name.startsWith("crash_");
    }

    private final ActivityTracker owner;
}
