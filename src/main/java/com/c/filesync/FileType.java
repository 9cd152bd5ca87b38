package com.c.filesync;

/**
 * A enum type to indicate the type of a file entry
 */
public enum FileType
{
	FOLDER,
	FILE, 
	DELETED,
	/**
	 * TypeListener never sets this value from XML.
	 */
	WaitingForWeb
}
