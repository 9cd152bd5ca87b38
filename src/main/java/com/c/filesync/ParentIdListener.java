/*
 * Stores the parentId element's text in the shared entry, replacing null or empty text with
 * XmlFileListParser.homeName.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class ParentIdListener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	ParentIdListener(XmlFileListParser parser, FileEntry entry)
	{
		this.parser = parser;
		this.entry = entry;
	}

	public final void end(String text)
	{
		entry.parentId = text;
		// Empty text is first stored, then replaced here.
		if(text == null || text.length() == 0)
			entry.parentId = XmlFileListParser.homeName;
	}
}
