/*
 * Keeps the local side of updates: installed app version, data file versions held in the
 * "data_version" preferences, server base URL, and the download and data directories on external
 * storage. Download tasks stage each file at getTempPath, and commitDownload renames it to the APK
 * path or the data directory and records its version. saveDataVersion stores the whole package's
 * version. isDialogPending compares the version files from UpdateLoader's last check with what is
 * installed.
 */
package com.ixvatra.security.download;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ixvatra.security.MoSecurityApplication;

import java.io.File;

/**
 * 更新的本地信息: 程序版本, 已安装的数据文件版本, 服务器地址, 下载目录
 * 数据文件版本记录在 data_version 设置中, 键为文件名, "data" 为数据包的整体版本
 */
public final class DataVersionHolder {
    // 指向更新服务器的设置项 (默认设置中), 未设置时使用 DEFAULT_BASE_URL
    public static final String PREF_UPDATE_SERVER = "update_server";
    private static final String DEFAULT_BASE_URL = "http://update.invalid/";
    private static final String APK_NAME = "mosecurity.apk";
    private static final String DATA_KEY = "data";

    private static DataVersionHolder instance = null;
    private final Context context;
    private final SharedPreferences versions;

    /**
     * Synchronized so that concurrent first calls build a single instance. A different application
     * context replaces the instance, which reopens the preferences.
     */
    public static synchronized DataVersionHolder getInstance() {
        Context appContext = MoSecurityApplication.getAppContext();
        if (instance == null || instance.context != appContext) {
            instance = new DataVersionHolder(appContext);
        }
        return instance;
    }

    private DataVersionHolder(final Context context) {
        this.context = context;
        this.versions = context.getSharedPreferences("data_version", Context.MODE_PRIVATE);
        CacheManager.getInstance().prepare("cache");
    }

    /**
     * 在工作线程上运行任务
     */
    public final void execute(final DownloadTask task) {
        // Starts a new thread for every call and returns at once.
        new Thread(task).start();
    }

    /**
     * 已安装的程序版本
     */
    final String getAppVersion() {
        // Returns null if the package lookup throws; that null is then what the version
        // comparisons receive.
        try {
            return this.context.getPackageManager()
                .getPackageInfo(this.context.getPackageName(), 0).versionName;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * 本地数据包版本, 未更新过时为 "0"
     */
    final String getInstalledDataVersion() {
        return this.versions.getString(DATA_KEY, "0");
    }

    final String getBaseUrl() {
        // The server setting in the default preferences always gets a trailing "/", so
        // "version.ini" can be appended; for example, "host/path" becomes "host/path/".
        return PathUtil.ensureTrailingSlash(PreferenceManager.getDefaultSharedPreferences(this.context)
            .getString(PREF_UPDATE_SERVER, DEFAULT_BASE_URL));
    }

    final String getDefaultUrl() {
        return "version.ini";
    }

    final String getAlternateUrl() {
        return "version2.ini";
    }

    final String getDataUrl() {
        return "data_version.ini";
    }

    /**
     * 删除已下载的旧安装包
     */
    final void removeStale() {
        // Removing the recorded APK version too makes isLatestVersion return false afterwards.
        new File(this.getApkPath()).delete();
        this.versions.edit().remove(APK_NAME).commit();
    }

    final boolean isReady() {
        // getDownloadDir calls mkdirs first, so this is false when external storage is not mounted
        // or the directory could not be created.
        return PathUtil.isStorageAvailable() && new File(this.getDownloadDir()).isDirectory();
    }

    /**
     * 已下载的安装包是否就是指定版本
     */
    final boolean isLatestVersion(final String version) {
        // True only when the APK file exists and its recorded version matches. With no recorded
        // version, null is compared.
        return new File(this.getApkPath()).exists()
            && VersionUtil.compareVersions(version, this.versions.getString(APK_NAME, null)) == 0;
    }

    final String getTempPath() {
        return this.getDownloadDir() + "download.tmp";
    }

    /**
     * 把下载完成的临时文件移到目标位置并记录版本
     */
    final boolean commitDownload(final DownloadRequest request) {
        // "mosecurity.apk" goes to the download directory; any other name goes into the data
        // directory under that name.
        File target = APK_NAME.equals(request.name)
            ? new File(this.getApkPath())
            : new File(this.getDataDir(), request.name);
        // File.renameTo onto an existing file is not guaranteed to work, so the old file is
        // deleted first. If the rename still fails, the old file is gone and no version is
        // recorded.
        target.delete();
        if (!new File(this.getTempPath()).renameTo(target)) {
            return false;
        }
        // The version is stored under the file name; for example, name "virus.db" with version "7"
        // stores "virus.db" = "7".
        return this.versions.edit().putString(request.name, request.version).commit();
    }

    /**
     * 版本文件中除数据包整体版本外的每一项都是数据文件
     */
    final boolean isDataFile(final String name) {
        // Every key other than "data" counts, including "mosecurity.apk" if it appears in the data
        // version file.
        return !DATA_KEY.equals(name);
    }

    final String getLocalVersion(final String name) {
        // Defaults to "0" so that a file never downloaded compares older than any server version.
        return this.versions.getString(name, "0");
    }

    final String getDataName(final String name) {
        return name;
    }

    /**
     * 记录数据包的整体版本
     */
    final void saveDataVersion(final String dataVersion) {
        this.versions.edit().putString(DATA_KEY, dataVersion).commit();
    }

    public final void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with the package-archive MIME type hands the file to the installer.
        // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a non-activity context.
        intent.setDataAndType(Uri.fromFile(new File(this.getApkPath())),
            "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    public final String getCurrentVersion() {
        return this.getAppVersion();
    }

    public final String getNewVersion() {
        return this.getInstalledDataVersion();
    }

    public final String getDataVersion() {
        return this.getInstalledDataVersion();
    }

    /**
     * 上次检查得到的程序或数据更新还未下载
     */
    public final boolean isDialogPending() {
        ConfigSection app = UpdateLoader.getAppVersionFile();
        ConfigSection data = UpdateLoader.getDataVersionFile();
        // Pending means one of two things: the app version file lists a newer APK that is not
        // already downloaded, or the data version file lists a newer package than the installed
        // one. A version file that is null counts as nothing pending.
        return (app != null && VersionUtil.compareVersions(
                    app.getValue("version", APK_NAME), this.getAppVersion()) > 0
                    && !this.isLatestVersion(app.getValue("version", APK_NAME)))
            || (data != null && VersionUtil.compareVersions(
                    data.getValue("version", DATA_KEY), this.getInstalledDataVersion()) > 0);
    }

    private String getDownloadDir() {
        // Resolves to "mosecurity/download/" under external storage and creates it on every call.
        String dir = PathUtil.resolveDir("download");
        new File(dir).mkdirs();
        return dir;
    }

    private String getApkPath() {
        return this.getDownloadDir() + APK_NAME;
    }

    private File getDataDir() {
        // Data files live in "mosecurity/data/", which is created on every call.
        File dir = new File(PathUtil.resolveDir(DATA_KEY));
        dir.mkdirs();
        return dir;
    }
}
