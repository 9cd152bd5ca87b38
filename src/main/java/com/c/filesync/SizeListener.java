package com.c.filesync;

import android.sax.EndTextElementListener;

final class SizeListener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	SizeListener(XmlFileListParser x, FileEntry entry)
	{
		parser = x;
		this.entry = entry;
	}

	public final void end(String text)
	{
		// Non-numeric or out-of-range text throws NumberFormatException, which ends the whole
		// parse.
		if(text != null)
			entry.size = Integer.parseInt(text);
	}
}
