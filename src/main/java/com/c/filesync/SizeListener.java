package com.c.filesync;

import android.sax.EndTextElementListener;

final class SizeListener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	SizeListener(XmlFileListParser parser, FileEntry entry)
	{
		this.parser = parser;
		this.entry = entry;
	}

	public final void end(String text)
	{
		// Non-numeric or out-of-range text leaves the size unset, so the rest of the
		// parse goes on.
		if(text != null)
		{
			try
			{
				entry.size = Integer.parseInt(text);
			}
			catch(NumberFormatException e)
			{
			}
		}
	}
}
