package com.c.filesync;

/**
 * A mutable value holder. It is bound to the parser it was created for, and that link never
 * changes.
 */
public final class TextEntry
{
	public TextEntry (DirParser parser)
	{
		owner = parser;
		// Starts the entry out with empty strings and status 0, never null.
		reset ();
	}
	public final void reset ()
	{
		text = "";
		label = "";
		status = 0;
	}

	@Override
	public final String toString ()
	{
		return text;
	}
	
	/**
	 * Copies field by field. The copy keeps the same owner, and since strings are immutable the
	 * two entries never affect each other.
	 */
	public final TextEntry copy ()
	{
		TextEntry cpy = new TextEntry (owner);
		cpy.status = status;
		cpy.text = text;
		cpy.label = label;
		return cpy;
	}
	
	public String text;
	public String label;
	public int status;
	final DirParser owner;
}
