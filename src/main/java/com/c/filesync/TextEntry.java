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
		// Starts the entry out with empty strings and pIndex 0, never null.
		reset ();
	}
	public final void reset ()
	{
		name = "";
		id = "";
		pIndex = 0;
	}

	@Override
	public final String toString ()
	{
		return name;
	}
	
	/**
	 * Copies field by field. The copy keeps the same owner, and since strings are immutable the
	 * two entries never affect each other.
	 */
	public final TextEntry copy ()
	{
		TextEntry cpy = new TextEntry (owner);
		cpy.pIndex = pIndex;
		cpy.name = name;
		cpy.id = id;
		return cpy;
	}
	
	public String name;
	public String id;
	public int pIndex;
	final DirParser owner;
}
