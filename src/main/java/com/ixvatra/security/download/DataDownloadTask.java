/*
 * Downloads every data file whose server version is newer than the local one, storing them one at
 * a time. setPackages must supply the version file and the info file before run; otherwise the
 * result is 5. For each file, PackageChecker picks the info section, DataWriter streams the bytes
 * into the shared temp file, and commitDownload renames that file and records its version. The
 * package-wide "data" version is saved only when every file succeeded. Any failure stops the loop
 * and deletes the temp file.
 */
package com.ixvatra.security.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 数据文件下载任务
 * 下载版本文件中比本地新的每个数据文件, 逐个提交
 * 进度对象的 totalDataSize 为已下载的字节数
 * 错误处理同 DownloadTask2: 0 成功, 3 数据错误, 5 未就绪, 7 提交失败, 其他为下载返回的错误码
 */
public final class DataDownloadTask extends DownloadTask {
    // 下载进度, totalDataSize 为已下载字节数
    final UpdateResult progress = new UpdateResult();
    // 数据包版本及info描述信息
    private ConfigSection newPackage;
    private ConfigSection newInfo;

    public DataDownloadTask() {
        super(3);
    }

    public final UpdateResult getProgress() {
        return this.progress;
    }

    public final void setPackages(final ConfigSection newPackage, final ConfigSection newInfo) {
        this.newPackage = newPackage;
        this.newInfo = newInfo;
    }

    @Override
    public final void run() {
        // The result is reset first, so the later getResult checks see only this run's failures.
        this.setResult(0);
        this.updateStatus(3);
        if (!this.checkCancelled()) {
            DataVersionHolder vholder = DataVersionHolder.getInstance();
            try {
                if (!vholder.isReady() || this.newPackage == null || this.newInfo == null) {
                    this.setResult(5);
                }
                else {
                    // Walks the [version] keys in file order. The "data" key is skipped because
                    // isDataFile rejects it.
                    for (String dataName : this.newPackage.getList("version")) {
                        if (!vholder.isDataFile(dataName)) {
                            continue;
                        }
                        String localVersion = vholder.getLocalVersion(dataName);
                        // A server version that does not compare greater than the local one is
                        // skipped. A file never stored has local version "0", so any server
                        // version above "0" is fetched.
                        if (VersionUtil.compareVersions(
                                this.newPackage.getValue("version", dataName), localVersion) <= 0) {
                            continue;
                        }
                        DownloadRequest request = new DownloadRequest();
                        // Example: for "virus.db" at local version "5", the section "[virus.db@5]"
                        // is used if the info file has it, otherwise "[virus.db]".
                        request.setTarget(this.newInfo,
                            PackageChecker.resolveSectionName(this.newInfo, dataName, localVersion));
                        int result;
                        // Every file reuses one temp path, so the stream is opened anew for each
                        // file, which truncates it. It is closed before commitDownload renames the
                        // file.
                        FileOutputStream writeStream = new FileOutputStream(vholder.getTempPath());
                        try {
                            this.updateStatus(5);
                            result = download(vholder.getBaseUrl(), request, new DataWriter(writeStream));
                        }
                        finally {
                            writeStream.close();
                        }
                        // A nonzero download code becomes the result and the remaining files are
                        // not tried. Files already committed keep their recorded versions, but the
                        // "data" version is not saved.
                        if (result != 0) {
                            this.setResult(result);
                            break;
                        }
                        if (!vholder.commitDownload(request)) {
                            this.setResult(7);
                            break;
                        }
                    }
                    if (this.getResult() == 0) {
                        // 全部文件已更新, 记录数据包版本
                        vholder.saveDataVersion(this.newPackage.getValue("version", "data"));
                    }
                }
            }
            catch (Exception ex) {
                // Covers a temp file that cannot be opened, a non-numeric size in setTarget, and
                // any other exception.
                this.setResult(3);
            }
            finally {
                // On success commitDownload has already renamed the temp file, so it is deleted
                // only after a failure.
                if (this.getResult() != 0) {
                    new File(vholder.getTempPath()).delete();
                }
            }
        }
        // Set on every path: cancelled, failed or completed.
        this.updateStatus(8);
    }

    /**
     * 写入数据并累计进度
     */
    private final class DataWriter implements DataCallback {
        private final FileOutputStream stream;

        DataWriter(final FileOutputStream stream) {
            this.stream = stream;
        }

        @Override
        public final int onData(final byte[] data, final int size) {
            try {
                // A write failure returns 6 before the byte count is updated.
                this.stream.write(data, 0, size);
            }
            catch (IOException ex) {
                return 6;
            }
            // The count adds up across all files of this run, not per file, and the monitor is
            // told after each chunk.
            progress.totalDataSize += size;
            reportToMonitor();
            return isCancelled() ? 2 : 0;
        }
    }
}
