package com.c.filesync;

/**
 * A enum type to indicate the sharing state of a file
 */
public enum ShareState
{
	/**
	 * The default state of a new FileEntry.
	 */
	ShareNone, 
	ShareOut, 
	ShareIn
}
