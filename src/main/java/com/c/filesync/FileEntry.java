package com.c.filesync;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The class manages the entry of file.
 */
public final class FileEntry
{
	public String parentId;
	public String name;
	public String fileId;
	public FileType type;
	public int size;
	public String sha1;
	public Date modTime;
	public String uuid;
	public boolean pending;
	public List childNames;
	public String fileVer;
	public ShareState shareState;
	public Date syncTime;
	public int index;

	/**
	 * Constructor of FileEntry.
	 */
	public FileEntry()
	{
		uuid = UUID.randomUUID().toString();
		// Placeholder digest until the sha1 element is read.
		sha1 = "__dummysha1__";
		pending = false;
		childNames = new CopyOnWriteArrayList();
		shareState = ShareState.ShareNone;
		// Epoch time marks a time that has not been set.
		syncTime = new Date(0L);
		modTime = new Date(0L);
	}

	/**
	 * Reset the information of the file entry.
	 */
	public final void reset()
	{
		uuid = UUID.randomUUID().toString();
		sha1 = "__dummysha1__";
		pending = false;
		// reset clears name, fileId, type, size, parentId and fileVer, so nothing carries over to the
		// next entry.
		parentId = null;
		name = null;
		fileId = null;
		type = null;
		size = 0;
		fileVer = null;
		childNames = new CopyOnWriteArrayList();
		shareState = ShareState.ShareNone;
		syncTime = new Date(0L);
		modTime = new Date(0L);
	}

	/**
	 * Add a new child to this file entry.
	 */
	private void addChildName(String name)
	{
		if(!childNames.contains(name))
			childNames.add(name);
	}

	/**
	 * Get the string of the file entry.
	 */
	public final String toString()
	{
		return name;
	}

	/**
	 * Copy the file entry
	 */
	public final FileEntry copy()
	{
		FileEntry entry = new FileEntry();
		entry.parentId = parentId;
		entry.name = name;
		entry.fileId = fileId;
		entry.type = type;
		entry.size = size;
		entry.sha1 = sha1;
		entry.modTime = modTime;
		entry.fileVer = fileVer;
		// The child name list is shared between the copy and the source, not duplicated.
		entry.childNames = childNames;
		// uuid, pending, shareState and syncTime are fresh defaults, not copied.
		return entry;
	}
}
