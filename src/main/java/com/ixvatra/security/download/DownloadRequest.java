/*
 * Describes one file to fetch. setTarget fills it from one section of the info file;
 * DataDownloadTask then passes it to the download and to commitDownload, which uses its name and
 * version.
 */
package com.ixvatra.security.download;

/**
 * 一个文件的下载请求
 * 由描述文件中的一节填写: url, size, md5, zipped, ziphash, version
 */
final class DownloadRequest {
    // 相对服务器地址的路径
    String url;
    // 文件大小, 0为不检查
    int size;
    // 文件MD5, null为不检查
    String md5;
    // 是否为压缩文件
    boolean zipped;
    // 解压后内容的MD5
    String zipHash;
    // 文件名, 即节名中 @ 之前的部分
    String name;
    // 文件版本
    String version;

    /**
     * 根据描述文件中的指定节设置下载目标
     */
    final void setTarget(final ConfigSection section, final String sectionName) {
        // Resetting first means keys missing from this section fall back to defaults instead of
        // keeping values from an earlier target.
        this.reset();
        this.url = section.getValue(sectionName, "url");
        String sizeText = section.getValue(sectionName, "size");
        // A missing or blank size gives 0. Non-numeric text throws NumberFormatException to the
        // caller.
        this.size = HashUtil.isBlank(sizeText) ? 0 : Integer.parseInt(sizeText);
        this.md5 = section.getValue(sectionName, "md5");
        // Only the exact text "1" turns zipped on.
        this.zipped = "1".equals(section.getValue(sectionName, "zipped"));
        this.zipHash = section.getValue(sectionName, "ziphash");
        int at = sectionName.indexOf('@');
        // For example, "virus.db@5" gives name "virus.db", and "virus.db" stays as it is.
        this.name = at < 0 ? sectionName : sectionName.substring(0, at);
        this.version = section.getValue(sectionName, "version");
    }

    final void reset() {
        this.url = null;
        this.size = 0;
        this.md5 = null;
        this.zipped = false;
        this.zipHash = null;
        this.name = null;
        this.version = null;
    }

    /**
     * 下载所需的存储空间
     */
    final int getRequiredSize() {
        return this.size;
    }
}
