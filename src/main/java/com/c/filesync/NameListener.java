/*
 * Stores the name element's text as is; FileEndListener later lower-cases the extension of FILE
 * names.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class NameListener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	NameListener(XmlFileListParser parser, FileEntry entry)
	{
		this.parser = parser;
		this.entry = entry;
	}

	public final void end(String text)
	{
		entry.name = text;
	}
}
