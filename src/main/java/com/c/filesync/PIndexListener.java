/*
 * Parses pIndex text with Integer.parseInt; non-numeric text throws, which stops the parse and
 * makes parseDirectory return an empty list.
 */
package com.c.filesync;

import android.sax.EndTextElementListener;

final class PIndexListener
	  implements EndTextElementListener
	{
	  final DirParser parser;
	  final TextEntry entry;
	  
	  PIndexListener(DirParser parser, TextEntry entry)
	  {
	    this.parser = parser;
	    this.entry = entry;
	  }
	  
	  @Override
	  public final void end(String body)
	  {
	    this.entry.pIndex = Integer.parseInt(body);
	  }
}
