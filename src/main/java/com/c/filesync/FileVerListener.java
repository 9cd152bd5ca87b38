/*
 * Copies non-empty fileVer text into the shared entry; empty text leaves the null that
 * FileEntry.reset sets.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class FileVerListener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	FileVerListener(XmlFileListParser parser, FileEntry entry)
	{
		this.parser = parser;
		this.entry = entry;
	}

	public final void end(String text)
	{
		if(text != null && text.length() != 0)
			entry.fileVer = text;
	}
}
