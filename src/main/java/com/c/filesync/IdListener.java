/*
 * Stores the text of a folder's id element in the shared TextEntry until FolderEndListener copies
 * it.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class IdListener
	  implements EndTextElementListener
	{
	  final DirParser parser;
	  final TextEntry entry;
	  
	  IdListener(DirParser parser, TextEntry entry)
	  {
	    this.parser = parser;
	    this.entry = entry;
	  }
	  
	  @Override
	  public final void end(String body)
	  {
	    this.entry.id = body;
	  }
	}
