/*
 * Turns an xLive directory-listing XML stream into a list of TextEntry objects, one per folder
 * element, using Android's SAX wrapper. buildRootElement wires one shared TextEntry to listeners
 * for the pIndex, name and id children and for the folder end, which snapshots it into the list.
 */
package com.c.filesync;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class DirParser {
	
	static final String ROOT_TAG = "xLive";
	static final String FOLDER_TAG = "folder";
	static final String P_INDEX_TAG = "pIndex";
	static final String NAME_TAG = "name";
	static final String ID_TAG = "id";
	static final String TYPE_TAG = "type";
	static final String SIZE_TAG = "size";
	static final String SHA1_TAG = "sha1";
	static final String MOD_TIME_TAG = "modTime";
	static final String FILE_VER_TAG = "fileVer";
	
	static final String HOME_TAG = "__HOME__";
	
	/**
	 * Parses as UTF-8; any exception discards the entries gathered so far.
	 */
	public final List parseDirectory(InputStream inputStream) {
	List list = new ArrayList();
	RootElement root = buildRootElement(list);
		
    try
    {
        Xml.parse(inputStream, Xml.Encoding.UTF_8, root.getContentHandler());
    }
    catch (Exception e) 
    {
        Log.e("dm.error", "DirSAXParser.parse(InputStream is)", e);
        // No entries, so the caller reads the result code, which is an error for broken XML.
        return new ArrayList();
     }
	
    return list;
	}
	
	
	private RootElement buildRootElement(List list) {
		
		RootElement root = new RootElement(ROOT_TAG);
		Element folder = root.getChild(FOLDER_TAG);
		// Child elements end before their folder does, so by the time FolderEndListener runs, the
		// shared entry holds that folder's values.
		TextEntry entry = new TextEntry(this);
		folder.setEndElementListener(new FolderEndListener(this, list, entry));
		folder.getChild(P_INDEX_TAG).setEndTextElementListener(new PIndexListener(this, entry));
		folder.getChild(NAME_TAG).setEndTextElementListener(new NameListener2(this, entry));
		folder.getChild(ID_TAG).setEndTextElementListener(new IdListener(this, entry));
		
		return root;
	}
	
}
