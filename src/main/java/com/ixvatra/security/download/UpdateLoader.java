/*
 * Checks the server for new application and data package descriptions and builds an UpdateResult
 * describing what needs downloading. run fetches the app version config from the default or
 * alternate URL and compares it with the installed version through PackageChecker. Depending on
 * the status, it then fetches the matching info config and the data version and info configs.
 * Fetched configs live in static fields shared by every instance, so later checks can skip an
 * identical info download, and isUpToDate can skip the network entirely. setStatus finally turns
 * the status and these configs into the result returned by getUpdateResult.
 */
package com.ixvatra.security.download;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 更新检查任务
 * 检查服务器上的应用程序和数据包信息
 * 建立更新结果, 列出需要更新的数据文件
 * 错误处理:
 * 0  成功
 * 1  下载或读取失败
 * 3  数据错误
 * 4  压缩包为空
 * 9  MD5校验失败
 * 其他为下载返回的错误码
 */
public final class UpdateLoader extends DownloadTask {
    // 应用程序版本信息
    private static ConfigSection appVersionFile = null;
    /**
     * Replaced only when a new info file downloads successfully, and always together with
     * appVersionFile.
     */
    private static ConfigSection appInfoFile = null;
    // 数据包版本信息
    private static ConfigSection dataVersionFile = null;
    /**
     * Replaced only alongside dataVersionFile, after a successful info download.
     */
    private static ConfigSection dataInfoFile = null;
    /**
     * Affects only the URL of the app version config; the data config always comes from
     * getDataUrl.
     */
    private boolean useAlternate = false;
    private UpdateResult updateResult;
    
    public UpdateLoader(final boolean useAlternate) {
        super(1);
        this.useAlternate = useAlternate;
    }

    /**
     * Null until a run ends with result 0 and setStatus completes without error.
     */
    public final UpdateResult getUpdateResult() {
        return this.updateResult;
    }

    /**
     * 获取应用程序版本信息
     * @return 未获取时返回null
     */
    public static ConfigSection getAppVersionFile() {
        // Static, so this returns the config from the most recent fetch by any instance.
        return appVersionFile;
    }

    /**
     * 获取应用程序描述文件信息
     * @return 未获取时返回null
     */
    public static ConfigSection getAppInfoFile() {
        return appInfoFile;
    }
    
    /**
     * 获取数据包版本信息
     * @return 未获取时返回null
     */
    public static ConfigSection getDataVersionFile() {
        return dataVersionFile;
    }
    
    /**
     * 获取数据包描述文件信息
     * @return 未获取时返回null
     */
    public static ConfigSection getDataInfoFile() {
        return dataInfoFile;
    }
    
    /**
     * 从网络上获取程序更新选项和数据更新信息
     */
    @Override
    public final void run() {
        // Stays 0 if an exception occurs before checkStatus; status 5 marks "already latest".
        int status = 0;
        this.setResult(0);
        this.updateStatus(1);
        // Cleared so a failed run never leaves the previous check's result visible.
        this.updateResult = null;
        try {
            // A break out of this block leaves the result already set non-zero by download, so the
            // finally block skips setStatus.
            check: {
                // 如果当前版本已经是目标版本, 直接返回
                DataVersionHolder vholder = DataVersionHolder.getInstance();
                String appVersion = vholder.getAppVersion();
                // Uses the cached static config; if it already reports status 5, no network
                // request is made and status is set to 5 below.
                if (!isUpToDate(appVersion)) {
                    // 下载信息配置文件
                    String baseUrl = vholder.getBaseUrl();
                    // One request object is reused for every fetch in this run, so it must be
                    // reset or retargeted between them.
                    DownloadRequest request = new DownloadRequest();
                    if (this.useAlternate) {
                        // 使用备用服务器下载
                        request.url = vholder.getAlternateUrl();
                    }
                    else {
                        request.url = vholder.getDefaultUrl();
                    }
                    // 下载应用程序版本信息
                    ConfigSection newAppPackage = this.download(baseUrl, request, false);
                    // Every null return from download has already recorded a non-zero result.
                    if (newAppPackage == null) {
                        // 下载失败
                        break check;
                    }
                    // 比较版本状态
                    status = PackageChecker.checkStatus(newAppPackage, appVersion);
                    // Status 5 still reaches setStatus, which produces a result carrying only the
                    // status.
                    if (status == 5) {
                        // 已是最新版本
                        break check;
                    }
                    // Status 1 removes stale local data before any info file is fetched.
                    if (status == 1) {
                        vholder.removeStale();
                    }
                    // 下载对应的描述信息
                    if (this.hasAppUpdate(status)) {
                        // A remote package that is not newer is recorded without its info file,
                        // and setStatus then leaves the app fields of the result empty.
                        if (!this.isVersionNewer(
                                newAppPackage, "mosecurity.apk", appVersion)) {
                            appVersionFile = newAppPackage;
                        }
                        else if (appVersionFile == null || !appVersionFile.isSameAs(newAppPackage)) {
                            // The info file is fetched only when nothing is cached or the new
                            // version config differs, so a repeated identical check keeps the
                            // earlier appInfoFile.
                            request.setTarget(newAppPackage, "info");
                            // Passing true lets a cache file that passes verification replace the
                            // network request.
                            ConfigSection newAppInfo = this.download(baseUrl, request, true);
                            if (newAppInfo == null) {
                                // 下载失败
                                break check;
                            }
                            // The two configs are assigned only after both downloads succeed,
                            // which keeps the pair consistent.
                            appVersionFile = newAppPackage;
                            appInfoFile = newAppInfo;
                        }
                    }
                    // 下载安全信息包
                    if (this.hasDataUpdate(status)) {
                        // Clears the info target from the app step before the request is pointed
                        // at the data URL.
                        request.reset();
                        request.url = vholder.getDataUrl();
                        ConfigSection newDataPackage = this.download(baseUrl, request, false);
                        if (newDataPackage == null) {
                            // 下载失败
                            break check;
                        }
                        // The data config is compared against the installed data version, not the
                        // app version.
                        if (!this.isVersionNewer(
                                newDataPackage, "data", vholder.getInstalledDataVersion())) {
                            dataVersionFile = newDataPackage;
                        }
                        else if (dataVersionFile == null || !dataVersionFile.isSameAs(newDataPackage)) {
                            request.setTarget(newDataPackage, "info");
                            ConfigSection newDataInfo = this.download(baseUrl, request, true);
                            if (newDataInfo == null) {
                                // 下载失败
                                break check;
                            }
                            dataVersionFile = newDataPackage;
                            dataInfoFile = newDataInfo;
                        }
                    }
                }
                else {
                    status = 5;
                }
            }
        }
        catch (Exception ex) {
            // Any exception becomes result 1, and the finally block then skips setStatus.
            this.setResult(1);
        }
        finally {
            // The result is built only when every step succeeded, including the early exits for
            // status 5.
            if (this.getResult() == 0) {
                this.setStatus(status);
            }
        }
        // Reported on every path, success or failure.
        this.updateStatus(2);
    }
    
    /**
     * 检查更新, 不设置任务状态
     */
    private void checkUpdate() {
        // Same flow as run, using returns instead of the labeled break and reporting no task
        // status. The result is not reset here, so a non-zero result left from earlier suppresses
        // setStatus; the finally block still runs on each return.
        int status = 0;
        this.updateResult = null;
        try {
            // 如果当前版本已经是目标版本, 直接返回
            DataVersionHolder vholder = DataVersionHolder.getInstance();
            String appVersion = vholder.getAppVersion();
            if (!isUpToDate(appVersion)) {
                // 下载信息配置文件
                String baseUrl = vholder.getBaseUrl();
                DownloadRequest request = new DownloadRequest();
                if (this.useAlternate) {
                    // 使用备用服务器下载
                    request.url = vholder.getAlternateUrl();
                }
                else {
                    request.url = vholder.getDefaultUrl();
                }
                // 下载应用程序版本信息
                ConfigSection newAppPackage = this.download(baseUrl, request, false);
                if (newAppPackage == null) {
                    // 下载失败
                    return;
                }
                // 比较版本状态
                status = PackageChecker.checkStatus(newAppPackage, appVersion);
                if (status == 5) {
                    // 已是最新版本
                    return;
                }
                if (status == 1) {
                    vholder.removeStale();
                }
                // 下载对应的描述信息
                if (this.hasAppUpdate(status)) {
                    if (!this.isVersionNewer(
                            newAppPackage, "mosecurity.apk", appVersion)) {
                        appVersionFile = newAppPackage;
                    }
                    else if (appVersionFile == null || !appVersionFile.isSameAs(newAppPackage)) {
                        request.setTarget(newAppPackage, "info");
                        ConfigSection newAppInfo = this.download(baseUrl, request, true);
                        if (newAppInfo == null) {
                            // 下载失败
                            return;
                        }
                        appVersionFile = newAppPackage;
                        appInfoFile = newAppInfo;
                    }
                }
                // 下载安全信息包
                if (this.hasDataUpdate(status)) {
                    request.reset();
                    request.url = vholder.getDataUrl();
                    ConfigSection newDataPackage = this.download(baseUrl, request, false);
                    if (newDataPackage == null) {
                        // 下载失败
                        return;
                    }
                    if (!this.isVersionNewer(
                            newDataPackage, "data", vholder.getInstalledDataVersion())) {
                        dataVersionFile = newDataPackage;
                    }
                    else if (dataVersionFile == null || !dataVersionFile.isSameAs(newDataPackage)) {
                        request.setTarget(newDataPackage, "info");
                        ConfigSection newDataInfo = this.download(baseUrl, request, true);
                        if (newDataInfo == null) {
                            // 下载失败
                            return;
                        }
                        dataVersionFile = newDataPackage;
                        dataInfoFile = newDataInfo;
                    }
                }
            }
            else {
                status = 5;
            }
        }
        catch (Exception ex) {
            this.setResult(1);
        }
        finally {
            if (this.getResult() == 0) {
                this.setStatus(status);
            }
        }
    }
    
    /**
     * 下载指定的配置文件并读取
     * 压缩的文件解压首个条目, 需要时校验MD5
     * @return 操作成功时返回文件内容, 失败时返回null
     */
    private ConfigSection download(final String baseUrl, final DownloadRequest request, final boolean isInfo) {
        ConfigSection section = null;
        String cachePath;
        try {
            CacheManager cache = CacheManager.getInstance();
            // The cache file name is the MD5 of the base URL plus the request URL, so fetching the
            // same pair again overwrites the same file.
            String cacheName = CacheManager.md5(baseUrl + request.url);
            cachePath = cache.getPath(cacheName);
            // Non-info files are always downloaded again. Info files are downloaded only when
            // verify rejects the cached copy, and verify has already deleted that copy.
            if (!isInfo || !cache.verify(cacheName, request.size, request.md5)) {
                // 仅info文件使用已验证的本地缓存
                FileOutputStream writeStream = null;
                try {
                    // Opening the stream truncates any existing cache file before new data
                    // arrives.
                    writeStream = new FileOutputStream(cachePath);
                    // 建立流数据写入工具
                    PlainWriter writer = new PlainWriter(this, writeStream);
                    // 下载文件
                    int result = this.download(baseUrl, request, writer);
                    // A non-zero code from the transfer or from PlainWriter (2 on cancellation, 6
                    // on a write error) is kept as the result; the stream still closes in finally.
                    if (result != 0) {
                        this.setResult(result);
                        return null;
                    }
                }
                finally {
                    if (writeStream != null) {
                        writeStream.close();
                    }
                }
            }
        }
        catch (Exception ex) {
            this.setResult(1);
            return null;
        }
        // 读取文件设置
        try {
            // Uncompressed configs are parsed straight from the cache file, and a parse failure
            // yields result 3 with a null return.
            if (!request.zipped) {
                section = new ConfigSection();
                boolean loaded = section.loadFile(new File(cachePath));
                if (!loaded) {
                    this.setResult(3);
                    section = null;
                }
                return section;
            }
        }
        catch (Exception ex) {
            this.setResult(1);
            return null;
        }
        // 数据包需要解压缩
        ZipFile zipFile = null;
        InputStream reader = null;
        int bufferSize = 4096;
        try {
            try {
                zipFile = new ZipFile(cachePath);
                // 提取压缩包中的首个文件
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                // An archive without entries yields result 4.
                if (!entries.hasMoreElements()) {
                    this.setResult(4);
                    return null;
                }
                // Only the first entry is read; any further entries are ignored.
                ZipEntry entry = entries.nextElement();
                // 读取压缩文件
                reader = zipFile.getInputStream(entry);
                MessageDigest md5Digest = null;
                // The MD5 is computed only when zipHash is non-blank, and it covers the
                // decompressed bytes, not the archive file.
                if (!HashUtil.isBlank(request.zipHash)) {
                    md5Digest = MessageDigest.getInstance("MD5");
                }
                // 解压到缓冲区中
                byte[] buffer = new byte[bufferSize];
                // The whole entry is held in memory before it is parsed.
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                while (true) {
                    int readBytes = reader.read(buffer, 0, bufferSize);
                    // A non-positive read marks the end of the entry; only then are the hash
                    // checked and the bytes parsed.
                    if (readBytes <= 0) {
                        if (md5Digest != null) {
                            // 检测MD5
                            String md5 = HashUtil.toHex(md5Digest.digest());
                            // The comparison ignores case; a mismatch yields result 9 and the
                            // bytes are never parsed.
                            if (md5.compareToIgnoreCase(request.zipHash) != 0) {
                                this.setResult(9);
                                return null;
                            }
                        }
                        // 重新读取到配置文件对象中
                        section = new ConfigSection();
                        boolean loaded = section.loadBytes(outStream.toByteArray());
                        if (!loaded) {
                            this.setResult(3);
                            section = null;
                        }
                        break;
                    }
                    else {
                        outStream.write(buffer, 0, readBytes);
                        if (md5Digest != null) {
                            md5Digest.update(buffer, 0, readBytes);
                        }
                    }
                }
            }
            finally {
                // Both resources close on every exit, including the early returns for codes 4 and
                // 9.
                if (reader != null) {
                    reader.close();
                }
                if (zipFile != null) {
                    zipFile.close();
                }
            }
        }
        catch (Exception ex) {
            this.setResult(1);
            return null;
        }
        return section;
    }
    
    /**
     * 根据版本状态生成更新结果
     */
    private void setStatus(final int status) {
        // Any exception here, such as a non-numeric size or a missing config, yields result 3 and
        // leaves updateResult null.
        try {
            UpdateResult result = new UpdateResult();
            DataVersionHolder vholder = DataVersionHolder.getInstance();
            // 根据版本比较结果设置当前状态
            result.status = status;
            // 应用程序更新信息
            if (hasAppUpdate(status)) {
                String appVersion = vholder.getAppVersion();
                // App fields are filled only when the remote version is newer than the installed
                // one.
                if (this.isVersionNewer(appVersionFile, "mosecurity.apk", appVersion)) {
                    // The size is read from the info section chosen for the installed app version.
                    String itemToDownload = PackageChecker.resolveSectionName(
                            appInfoFile, "mosecurity.apk", appVersion);
                    result.version = appVersionFile.getValue("version", "mosecurity.apk");
                    result.size = Integer.parseInt(
                            appInfoFile.getValue(itemToDownload, "size"));
                    result.description = appInfoFile.getValue("global", "description");
                }
            }
            // 安全信息包更新
            if (this.hasDataUpdate(status)) {
                String dataKey = vholder.getInstalledDataVersion();
                // The data list is built only when the remote data version is newer than the
                // installed one; otherwise dataNames and dataSizes stay null.
                if (this.isVersionNewer(dataVersionFile, "data", dataKey)) {
                    result.dataNames = new ArrayList();
                    result.dataSizes = new ArrayList();
                    // Walks the names in the "version" section, keeping only those that isDataFile
                    // accepts.
                    for (String dataName : dataVersionFile.getList("version")) {
                        if (vholder.isDataFile(dataName)) {
                            String dataVersion = vholder.getLocalVersion(dataName);
                            int compareResult = VersionUtil.compareVersions(
                                    dataVersionFile.getValue("version", dataName), dataVersion);
                            // A positive comparison of remote against local version means the
                            // local file is older, as the inline comment states.
                            if (compareResult > 0) {
                                String itemToDownload = PackageChecker.resolveSectionName(
                                        dataInfoFile, dataName, vholder.getLocalVersion(dataName));
                                // 本地数据包版本低, 需要下载
                                int fileSize = Integer.parseInt(
                                        dataInfoFile.getValue(itemToDownload, "size"));
                                // The lists stay index-aligned with this total; two files of 300
                                // and 500 give totalDataSize 800, with sizes [300, 500] in the
                                // same order as their names.
                                result.totalDataSize += fileSize;
                                result.dataNames.add(vholder.getDataName(dataName));
                                result.dataSizes.add(fileSize);
                            }
                        }
                    }
                    String dataVersion = dataVersionFile.getValue("version", "data");
                    // 没有需要下载的数据文件时直接记录目标版本
                    if (result.totalDataSize == 0) {
                        vholder.saveDataVersion(dataVersion);
                    }
                    result.dataVersion = dataVersion;
                    result.dataDescription = dataInfoFile.getValue("global", "description");
                }
            }
            // Assigned only after every field is built, so a partial result is never published.
            this.updateResult = result;
        }
        catch (Exception ex) {
            this.setResult(3);
        }
    }
    
    /**
     * 判断更新结果, 是否已经是最新版本
     */
    private static boolean isUpToDate(final String appVersion) {
        // Returns false while no app version config has been fetched, which forces a network
        // check.
        return appVersionFile != null
            && PackageChecker.checkStatus(appVersionFile, appVersion) == 5;
    }
}
