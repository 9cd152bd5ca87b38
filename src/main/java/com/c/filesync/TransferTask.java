/*
 * Contract for one transfer: its size and input stream, closing, progress reports with a status
 * code, and a completion check.
 */
package com.c.filesync;

import java.io.InputStream;

public interface TransferTask
{
	public void setSize (long size);
	public void setStream (InputStream inStream);
	public long getLength ();
	public InputStream openStream ();
	public void close ();	
	public void onProgress (int status, long progress);
	public boolean isComplete ();
}
