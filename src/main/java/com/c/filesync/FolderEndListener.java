/*
 * Handles the end of each folder element: it copies pIndex, name and id from the shared TextEntry
 * into a new TextEntry added to the results.
 */
package com.c.filesync;

import android.sax.EndElementListener;

import java.util.List;

final class FolderEndListener
	  implements EndElementListener
	{
	  final DirParser parser;
	  final List results;
	  final TextEntry entry;
	  
	  FolderEndListener(DirParser parser, List results, TextEntry entry)
	  {
	    this.parser = parser;
	    this.results = results;
	    this.entry = entry;
	  }
	  
	  @Override
	  public final void end()
	  {
	    // store a copy of the collected values, then reuse the shared entry
	    TextEntry copy = new TextEntry(this.entry.owner);
	    copy.pIndex = this.entry.pIndex;
	    copy.name = this.entry.name;
	    copy.id = this.entry.id;
	    this.results.add(copy);
	    this.entry.reset();
	  }
}
