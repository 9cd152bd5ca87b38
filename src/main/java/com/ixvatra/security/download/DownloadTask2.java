/*
 * Downloads the application package into DataVersionHolder's temp path and then commits it through
 * commitDownload. Progress is reported through the shared DownloadProgress, which ProgressWriter
 * advances chunk by chunk. setPackages must supply the version and info configs before run. run
 * first checks that an update exists and that the holder is ready. It skips the transfer when the
 * local package is already latest, otherwise checks free storage and streams the file. Every
 * non-zero result deletes the temp file before the final status update.
 */
package com.ixvatra.security.download;

import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 应用程序安装包下载任务
 * 下载mosecurity.apk到临时文件, 下载时更新进度并检查任务是否已取消
 * 出错时删除临时文件
 * 可通过getResult()进行错误处理
 * 0  成功
 * 3  数据错误
 * 5  未就绪
 * 7  提交下载失败
 * 8  存储空间不足
 */
public final class DownloadTask2 extends DownloadTask {
    // 下载进度对象
    DownloadProgress progress = new DownloadProgress();
    // 数据包及info描述信息
    private ConfigSection versionFile;
    /**
     * Resolves which section to download and supplies the request's size and target.
     */
    private ConfigSection infoFile;
    
    public DownloadTask2() {
        super(2);
    }
    
    /**
     * 获取进度对象
     */
    public final DownloadProgress getProgress() {
        // Returns the object ProgressWriter mutates during run, so a reader sees downloadedSize
        // climb while the transfer is in progress.
        return this.progress;
    }
    
    /**
     * 设置数据包及info描述信息
     */
    public final void setPackages(ConfigSection versionFile, ConfigSection infoFile) {
        // With a null versionFile, run ends with result 0 and downloads nothing.
        this.versionFile = versionFile;
        this.infoFile = infoFile;
    }
    
    @Override
    public final void run() {
        // The result is reset first, so the cleanup in finally reacts only to failures from this
        // run.
        this.setResult(0);
        this.updateStatus(3);
        // Cancellation is checked once up front; a cancelled task skips straight to the final
        // status update with result 0.
        if (!this.checkCancelled()) {
            try {
                // 检查数据包状态及版本
                boolean appUpdateAvailable = false;
                // No version config means no update is considered; appUpdateAvailable stays false
                // and nothing is downloaded.
                if (this.versionFile != null) {
                    String appVersion = DataVersionHolder.getInstance().getAppVersion();
                    int result = PackageChecker.checkStatus(this.versionFile, appVersion);
                    // Both checks must pass: the status must report an app update, and the remote
                    // version must be newer than the installed one.
                    appUpdateAvailable = this.hasAppUpdate(result)
                        && this.isVersionNewer(this.versionFile, "mosecurity.apk", appVersion);
                }
                if (appUpdateAvailable) {
                    // 重新获取数据包信息, 重置进度条
                    FileOutputStream writeStream = null;
                    DataVersionHolder vholder = DataVersionHolder.getInstance();
                    // A holder that is not ready yields result 5, which the finally block then
                    // treats as a failure.
                    if (vholder.isReady()) {
                        String appVersion = vholder.getAppVersion();
                        // The info section is picked according to the installed app version, and
                        // setTarget derives the request's size from it.
                        String section = PackageChecker.resolveSectionName(
                                this.infoFile, "mosecurity.apk", appVersion);
                        DownloadRequest request = new DownloadRequest();
                        request.setTarget(this.infoFile, section);
                        // The total is stored before status 4 is reported, so observers see the
                        // expected size before any bytes arrive.
                        this.progress.totalSize = request.size;
                        this.updateStatus(4);
                        // 如果本地数据包是最新版本, 直接进入下一步
                        if (vholder.isLatestVersion(this.versionFile.getValue(
                                "version", "mosecurity.apk"))) {
                            // The package is already current, so progress is marked full and no
                            // transfer or commit takes place; the result stays 0.
                            this.progress.downloadedSize = request.size;
                            this.updateStatus(5);
                            this.updateStatus(7);
                        }
                        else {
                            // 检查下载目录磁盘空间
                            int sizeNeeded = request.getRequiredSize();
                            // freeSize stays 0 when storage is unavailable, so any positive
                            // requirement fails with result 8.
                            long freeSize = 0L;
                            if (PathUtil.isStorageAvailable()) {
                                StatFs statsFs = new StatFs(PathUtil.getStorageDir());
                                freeSize = statsFs.getAvailableBlocks();
                                // The multiplication is done in a long, so large volumes cannot
                                // overflow: 1,000,000 blocks × 4096 bytes = 4,096,000,000, which
                                // exceeds the int range.
                                freeSize *= statsFs.getBlockSize();
                            }
                            // The comparison uses getRequiredSize rather than request.size.
                            if (freeSize < sizeNeeded) {
                                this.setResult(8);
                            }
                            else {
                                // If download throws, the exception skips the commit and the outer
                                // catch sets result 3.
                                int result;
                                try {
                                    // 建立临时文件流
                                    writeStream = new FileOutputStream(vholder.getTempPath());
                                    // The writer advances this task's progress and checks for
                                    // cancellation after every chunk.
                                    ProgressWriter writer = new ProgressWriter(this, writeStream);
                                    this.updateStatus(5);
                                    // 下载数据包
                                    result = this.download(vholder.getBaseUrl(), request, writer);
                                    // Passes on transport or writer codes unchanged, for example 2
                                    // when the writer sees cancellation or 6 on a write error.
                                    if (result != 0) {
                                        this.setResult(result);
                                    }
                                }
                                finally {
                                    // Closing in finally releases the handle even when download
                                    // throws, and always before commitDownload runs.
                                    if (writeStream != null) {
                                        writeStream.close();
                                    }
                                }
                                if (result == 0) {
                                    // 下载完成, 更新配置项
                                    boolean ok = vholder.commitDownload(request);
                                    // A failed commit becomes result 7, so the finally block
                                    // deletes the temp file.
                                    if (!ok) {
                                        this.setResult(7);
                                    }
                                    else {
                                        this.updateStatus(7);
                                    }
                                }
                            }
                        }
                    }
                    else {
                        this.setResult(5);
                    }
                }
            }
            catch (Exception ex) {
                // 系统内部错误
                this.setResult(3);
            }
            finally {
                // 删除未完成下载的数据包
                if (this.getResult() != 0) {
                    // Cleanup runs for every non-zero result, including 5 and 8 where nothing was
                    // written, and any error during deletion is ignored.
                    try {
                        DataVersionHolder vholder = DataVersionHolder.getInstance();
                        File f = new File(vholder.getTempPath());
                        if (f.exists()) {
                            f.delete();
                        }
                    }
                    catch (Exception ex) {
                    }
                }
            }
        }
        // Reached on every path, including the early cancellation exit.
        this.updateStatus(8);
    }
    
    /**
     * 下载安装包, 不设置开始和结束状态
     */
    private void downloadPackage() {
        // Runs the same steps as run without resetting the result or checking cancellation. An
        // earlier non-zero result therefore still triggers the temp file deletion at the end.
        try {
            // 检查数据包状态及版本
            boolean appUpdateAvailable = false;
            if (this.versionFile != null) {
                String appVersion = DataVersionHolder.getInstance().getAppVersion();
                int result = PackageChecker.checkStatus(this.versionFile, appVersion);
                appUpdateAvailable = this.hasAppUpdate(result)
                    && this.isVersionNewer(this.versionFile, "mosecurity.apk", appVersion);
            }
            if (appUpdateAvailable) {
                FileOutputStream writeStream = null;
                DataVersionHolder vholder = DataVersionHolder.getInstance();
                if (vholder.isReady()) {
                    String appVersion = vholder.getAppVersion();
                    String section = PackageChecker.resolveSectionName(
                            this.infoFile, "mosecurity.apk", appVersion);
                    DownloadRequest request = new DownloadRequest();
                    request.setTarget(this.infoFile, section);
                    this.progress.totalSize = request.size;
                    this.updateStatus(4);
                    // 如果本地数据包是最新版本, 直接进入下一步
                    if (vholder.isLatestVersion(this.versionFile.getValue(
                            "version", "mosecurity.apk"))) {
                        this.progress.downloadedSize = request.size;
                        this.updateStatus(5);
                        this.updateStatus(7);
                    }
                    else {
                        // 检查下载目录磁盘空间
                        int sizeNeeded = request.getRequiredSize();
                        long freeSize = 0L;
                        if (PathUtil.isStorageAvailable()) {
                            StatFs statsFs = new StatFs(PathUtil.getStorageDir());
                            freeSize = statsFs.getAvailableBlocks();
                            freeSize *= statsFs.getBlockSize();
                        }
                        if (freeSize < sizeNeeded) {
                            this.setResult(8);
                        }
                        else {
                            int result;
                            try {
                                writeStream = new FileOutputStream(vholder.getTempPath());
                                ProgressWriter writer = new ProgressWriter(this, writeStream);
                                this.updateStatus(5);
                                result = this.download(vholder.getBaseUrl(), request, writer);
                                if (result != 0) {
                                    this.setResult(result);
                                }
                            }
                            finally {
                                if (writeStream != null) {
                                    writeStream.close();
                                }
                            }
                            if (result == 0) {
                                boolean ok = vholder.commitDownload(request);
                                // The branches are ordered differently from run, but the outcome
                                // is the same: status 7 on success, result 7 on failure.
                                if (ok) {
                                    this.updateStatus(7);
                                }
                                else {
                                    this.setResult(7);
                                }
                            }
                        }
                    }
                }
                else {
                    this.setResult(5);
                }
            }
        }
        catch (Exception ex) {
            this.setResult(3);
        }
        finally {
            // 删除未完成下载的数据包
            if (this.getResult() != 0) {
                try {
                    DataVersionHolder vholder = DataVersionHolder.getInstance();
                    File f = new File(vholder.getTempPath());
                    if (f.exists()) {
                        f.delete();
                    }
                }
                catch (Exception ex) {
                }
            }
        }
    }
    
    /**
     * 检查数据包是否可以更新
     */
    private boolean canUpdatePackage() {
        // Applies the same two checks as the start of run, and returns false when no version
        // config is set.
        if (this.versionFile != null) {
            String appVersion = DataVersionHolder.getInstance().getAppVersion();
            if (this.hasAppUpdate(PackageChecker.checkStatus(this.versionFile, appVersion))
                    && this.isVersionNewer(this.versionFile, "mosecurity.apk", appVersion)) {
                return true;
            }
        }
        return false;
    }
}
