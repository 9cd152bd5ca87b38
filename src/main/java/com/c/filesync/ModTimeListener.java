/*
 * Parses non-empty modTime text with FSUtil.parseDate into the shared entry; empty text keeps the
 * epoch-zero Date set by FileEntry.reset.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

import cn.wps.livespace.fs.FSUtil;

final class ModTimeListener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	ModTimeListener(XmlFileListParser parser, FileEntry entry)
	{
		this.parser = parser;
		this.entry = entry;
	}

	public final void end(String text)
	{
		if(text != null && text.length() != 0)
			entry.modTime = FSUtil.parseDate(text);
	}
}
