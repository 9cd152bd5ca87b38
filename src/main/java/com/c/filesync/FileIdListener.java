/*
 * Stores the fileId element's text in the shared entry, replacing null or empty text with
 * XmlFileListParser.homeName.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class FileIdListener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	FileIdListener(XmlFileListParser parser, FileEntry entry)
	{
		this.parser = parser;
		this.entry = entry;
	}

	public final void end(String text)
	{
		entry.fileId = text;
		// Empty text is first stored, then replaced here.
		if(text == null || text.length() == 0)
			entry.fileId = XmlFileListParser.homeName;
	}
}
