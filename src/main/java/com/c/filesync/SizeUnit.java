/*
 * Target units that FileUtil.formatSize can convert a size string into.
 */
package com.c.filesync;

public enum SizeUnit
{
	SIZE_UNIT_KB,
	SIZE_UNIT_MB,
	SIZE_UNIT_GB,
	SIZE_UNIT_B
}
