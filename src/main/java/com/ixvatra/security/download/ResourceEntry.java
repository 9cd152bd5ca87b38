/*
 * Fills type, path and description for one named entry of a ConfigSection, mapping the type text
 * case-insensitively to 1 for apk, 2 binary, 3 sqlite, and 0 otherwise or when absent.
 */
package com.ixvatra.security.download;

/**
 * The entry of a importing resource.
 */
final class ResourceEntry {
	public int type;
	public String path;
	public String description;

	public final void parse(ConfigSection section, String entryName) {
		String typeStr = section.getValue(entryName, "type");

		type = parseType(typeStr);
		path = section.getValue(entryName, "path_data");
		// path_res is read only when HashUtil.isEmpty reports path_data as empty.
		if (HashUtil.isEmpty(path)) {
			path = section.getValue(entryName, "path_res");
		}

		description = section.getValue(entryName, "description");
	}

	private static int parseType(final String type) {
		if (type == null) {
			return 0;
		}
		if ("apk".compareToIgnoreCase(type) == 0) {
			return 1;
		} else if ("binary".compareToIgnoreCase(type) == 0) {
			return 2;
		} else if ("sqlite".compareToIgnoreCase(type) == 0) {
			return 3;
		}
		return 0;
	}
}
