/*
 * Creates files on the server and tracks a batch upload. fetchFile asks CloudApi to create name
 * under parentId and returns a FileEntry built from the reply's fileId and fileVer. A non-OK
 * result is thrown with that code, and a reply lacking either element is thrown as
 * FSE_GENERAL_ERROR. startFetch resets the counters and hands the map to a FetchThread, which
 * shares notifier and status with this object.
 */
package com.c.filesync;

import cn.wps.livespace.fs.FSUtil;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class FileFetcher
{	
	public static FileEntry fetchFile (String token, String parentId, String name) throws ApiException
	{
		FileEntry fent = new FileEntry ();
		Document doc = CloudApi.createFile (token, parentId, name);
		ResultCode res = CloudApi.parseResponse (doc);
		if (res != ResultCode.FSE_OK)
			throw new ApiException (res);
		try {
			fent.fileId = getElementText (doc, "fileId");
			fent.name = name;
			fent.parentId = parentId;
			fent.fileVer = getElementText (doc, "fileVer");
			return fent;
		} catch (Exception ex) {
			throw new ApiException (ResultCode.FSE_GENERAL_ERROR);
		}
	}

	private static String getElementText (Document doc, String tag) throws Exception
	{
		Element elem = FSUtil.findElement (doc.getDocumentElement (), tag);
		if (elem == null)
			throw new Exception ();
		return FSUtil.getText (elem);
	}

	private UploadProgress getProgress ()
	{
		status.curSize = notifier.getUploaded ();
		status.total = notifier.getLength ();
		status.state = notifier.getState ();
		// Returns the shared status object itself, refreshed, not a snapshot.
		return status;
	}
	
	private void startFetch (String token, Map cloudPath)
	{
		status.fileCount = 0;
		status.fileTotal = cloudPath.size ();
		new FetchThread (this, cloudPath, token).start (); 
	}

	UploadImpl notifier = new UploadImpl (this);
	
	UploadProgress status = new UploadProgress (this);

}
