/*
 * At each closing file element, after the child listeners have filled the shared entry,
 * lower-cases a FILE name's extension and appends a copy to the list.
 */
package com.c.filesync;

import android.sax.EndElementListener;

import java.util.List;

final class FileEndListener
	implements EndElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;
	final List list;

	FileEndListener(XmlFileListParser parser, FileEntry entry, List list)
	{
		this.parser = parser;
		this.entry = entry;
		this.list = list;
	}

	public final void end()
	{
		if(entry.type == FileType.FILE)
			entry.name = PathUtils.normalizeExtension(entry.name);
		list.add(entry.copy());
		// Reset must come after the copy, or the list would get cleared values.
		entry.reset();
	}
}
