/*
 * Stores the text of a folder's name element in the shared TextEntry until FolderEndListener
 * copies it.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class NameListener2
	  implements EndTextElementListener
	{
	  final DirParser parser;
	  final TextEntry entry;
	  
	  NameListener2(DirParser parser, TextEntry entry)
	  {
	    this.parser = parser;
	    this.entry = entry;
	  }
	  
	  @Override
	  public final void end(String body)
	  {
	    this.entry.name = body;
	  }
	}
