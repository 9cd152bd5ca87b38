/*
 * Maps the type element's text to a FileType on the shared entry, matching exact lower-case words.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class TypeListener
	implements EndTextElementListener
{
	final XmlFileListParser parser;
	final FileEntry entry;

	TypeListener(XmlFileListParser parser, FileEntry entry)
	{
		this.parser = parser;
		this.entry = entry;
	}

	public final void end(String text)
	{
		if(text == null || text.length() == 0)
			return;
		// Any other word, such as "Folder", leaves type null after reset, so FileEndListener skips
		// extension lowering.
		if(text.equals("folder"))
			entry.type = FileType.FOLDER;
		else if(text.equals("file"))
			entry.type = FileType.FILE;
		else if(text.equals("deleted"))
			entry.type = FileType.DELETED;
	}
}
