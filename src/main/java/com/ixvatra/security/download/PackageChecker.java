/*
 * Turns a downloaded version file into an update status by comparing the server's app and data
 * versions with the local ones. It also chooses which info section describes a file: an
 * incremental one for the local version, or the full one.
 */
package com.ixvatra.security.download;

/**
 * 版本文件检查
 * 版本文件 [version] 节: mosecurity.apk = 服务器上的程序版本, data = 服务器上的数据版本
 * 状态: 2 程序和数据都有更新, 3 只有程序更新, 4 只有数据更新, 5 已是最新版本
 */
final class PackageChecker {

    static int checkStatus(final ConfigSection versionFile, final String appVersion) {
        boolean appNewer = VersionUtil.compareVersions(
                versionFile.getValue("version", "mosecurity.apk"), appVersion) > 0;
        // Compared against the installed package version, which is "0" before any data update.
        boolean dataNewer = VersionUtil.compareVersions(
                versionFile.getValue("version", "data"), DataVersionHolder.getInstance().getInstalledDataVersion()) > 0;
        if (appNewer) {
            return dataNewer ? 2 : 3;
        }
        return dataNewer ? 4 : 5;
    }

    /**
     * 描述文件中下载指定文件的节名
     * 有从当前版本升级的节 (文件名@版本) 时使用它, 否则使用完整文件的节
     */
    static String resolveSectionName(final ConfigSection info, final String item, final String fromVersion) {
        String patch = item + "@" + fromVersion;
        // The patch section is used only if it has at least one key; an empty "[item@version]"
        // header counts as absent.
        return info.getList(patch).isEmpty() ? item : patch;
    }
}
