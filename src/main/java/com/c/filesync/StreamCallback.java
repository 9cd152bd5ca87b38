/*
 * Contract for writing a body to one stream and reading from another.
 */
package com.c.filesync;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamCallback
{
	public boolean writeTo (OutputStream stream);
	public void readFrom (InputStream stream);	
}
