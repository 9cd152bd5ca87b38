/*
 * Holds one update check's outcome; dataNames and dataSizes stay null unless data files were
 * evaluated, and they share indexes.
 */
package com.ixvatra.security.download;

import java.util.ArrayList;

/**
 * 更新检查结果信息
 */
public final class UpdateResult {
    public int status = 0;
    public String version;
    public int size;
    public String description;
    public int totalDataSize;
    public String dataVersion;
    public String dataDescription;
    public ArrayList dataNames;
    public ArrayList dataSizes;
}
