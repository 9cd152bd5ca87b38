/*
 * Stores the sha1 element's text unchanged, overwriting the placeholder that FileEntry.reset sets.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class Sha1Listener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	Sha1Listener(XmlFileListParser parser, FileEntry entry)
	{
		this.parser = parser;
		this.entry = entry;
	}

	public final void end(String text)
	{
		entry.sha1 = text;
	}
}
