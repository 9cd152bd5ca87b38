/*
 * Parses INI-style UTF-8 text into named sections of key/value pairs and answers lookups on them.
 * loadFile reads a whole file into memory and passes the bytes to loadBytes, which replaces what
 * was held before. getValue, getList and isSameAs all read that one map. Sections and keys keep
 * their file order, so getList returns keys in the order they were written.
 */
package com.ixvatra.security.download;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * INI格式的配置文件
 * [节名] 开始一节, 其后每行 键=值, 以 ; 或 # 开头的行为注释
 */
public final class ConfigSection {
    /**
     * Section name (brackets and surrounding spaces removed) maps to its key/value map. A repeated
     * header replaces the earlier section's map. A repeated key keeps its first position but takes
     * the later value.
     */
    private final LinkedHashMap<String, LinkedHashMap<String, String>> sections
        = new LinkedHashMap<String, LinkedHashMap<String, String>>();

    /**
     * 获取指定节中键的值, 不存在时返回null
     */
    public final String getValue(final String section, final String key) {
        LinkedHashMap<String, String> values = this.sections.get(section);
        return values == null ? null : values.get(key);
    }

    /**
     * 获取指定节中的全部键名, 按文件中的顺序
     */
    public final Collection<String> getList(final String section) {
        LinkedHashMap<String, String> values = this.sections.get(section);
        // A new list is built in both branches, so callers may change it without touching the
        // parsed data. An unknown section gives an empty list, not null.
        return values == null ? new ArrayList<String>() : new ArrayList<String>(values.keySet());
    }

    /**
     * 内容是否与另一个配置文件相同
     */
    public final boolean isSameAs(final ConfigSection other) {
        // Map.equals ignores order, so two files with the same sections, keys and values in a
        // different order count as the same.
        return other != null && this.sections.equals(other.sections);
    }

    /**
     * Returns false if the file cannot be opened or read; otherwise it returns what loadBytes
     * returns.
     */
    public final boolean loadFile(final File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                // read returns -1 at end of file. With a 4096-byte buffer, a 10000-byte file takes
                // reads of 4096, 4096 and 1808.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                return this.loadBytes(out.toByteArray());
            }
            finally {
                in.close();
            }
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * 读取UTF-8文本, 格式错误时返回false
     */
    public final boolean loadBytes(final byte[] data) {
        // Cleared before parsing, so a load that fails part way keeps the sections read before the
        // error, not the previous contents.
        this.sections.clear();
        LinkedHashMap<String, String> current = null;
        try {
            // Splits on LF or CRLF; the trim that follows also removes stray spaces and tabs.
            for (String line : new String(data, "UTF-8").split("\r?\n")) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith(";") || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    current = new LinkedHashMap<String, String>();
                    this.sections.put(line.substring(1, line.length() - 1).trim(), current);
                }
                else {
                    int eq = line.indexOf('=');
                    // A key line before any header fails the whole load, as does a line with no
                    // '=' or with '=' first (an empty key). For example, "=x" gives eq 0 and
                    // fails, while "a=b=c" gives key "a" and value "b=c".
                    if (current == null || eq <= 0) {
                        return false;
                    }
                    current.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        catch (Exception ex) {
            return false;
        }
        // Text made only of blank and comment lines is rejected. A single "[x]" header with no
        // keys is enough to succeed.
        return !this.sections.isEmpty();
    }
}
