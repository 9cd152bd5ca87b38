package com.c.filesync;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * XML file list parser
 */
public final class XmlFileListParser
{
	static final String rootTag = "xLive";
	static final String fileTag = "file";
	static final String parentIdTag = "parentId";
	static final String nameTag = "name";
	static final String fileIdTag = "fileId";
	static final String typeTag = "type";
	static final String sizeTag = "size";
	static final String sha1Tag = "sha1";
	static final String modTimeTag = "modTime";
	static final String fileVerTag = "fileVer";
	static final String homeName = "__HOME__";

	/**
	 * Parse an XML file
	 * @param is input stream of the XML file
	 * @return A list of file entries
	 */
	public final List parse(InputStream is)
	{
		List list = new ArrayList();

		// Entries are read from xLive/file elements; other elements are ignored.
		RootElement root = new RootElement(rootTag);
		Element fileRoot = root.getChild(fileTag);

		// A single entry is filled by all listeners and copied into the list at each file end.
		FileEntry fileItem = new FileEntry();
		fileRoot.setEndElementListener(new FileEndListener(this, fileItem, list));
		fileRoot.getChild(parentIdTag).setEndTextElementListener(new ParentIdListener(this, fileItem));
		fileRoot.getChild(nameTag).setEndTextElementListener(new NameListener(this, fileItem));
		fileRoot.getChild(fileIdTag).setEndTextElementListener(new FileIdListener(this, fileItem));
		fileRoot.getChild(typeTag).setEndTextElementListener(new TypeListener(this, fileItem));
		fileRoot.getChild(sizeTag).setEndTextElementListener(new SizeListener(this, fileItem));
		fileRoot.getChild(sha1Tag).setEndTextElementListener(new Sha1Listener(this, fileItem));
		fileRoot.getChild(modTimeTag).setEndTextElementListener(new ModTimeListener(this, fileItem));
		fileRoot.getChild(fileVerTag).setEndTextElementListener(new FileVerListener(this, fileItem));

		try
		{
			// SAX callbacks run here and fill list in document order.
			Xml.parse(is, android.util.Xml.Encoding.UTF_8, root.getContentHandler());
		}
		catch (Exception e)
		{
			// On failure no entries are returned, so the caller reads the result code, which is an
			// error for broken XML.
			Log.e("dm.error", "DirSAXParser.parse(InputStream is)");
			return new ArrayList();
		}

		return list;
	}

	/**
	 * Create a RootElement to parse XML stream
	 * @param list An list to accumulate the parsed file items from XML
	 */
	private RootElement createRootElement(List list)
	{
		// Builds the same handler tree as parse, without running a parse.
		RootElement root = new RootElement(rootTag);
		Element fileRoot = root.getChild(fileTag);
		FileEntry fileItem = new FileEntry();
		fileRoot.setEndElementListener(new FileEndListener(this, fileItem, list));
		fileRoot.getChild(parentIdTag).setEndTextElementListener(new ParentIdListener(this, fileItem));
		fileRoot.getChild(nameTag).setEndTextElementListener(new NameListener(this, fileItem));
		fileRoot.getChild(fileIdTag).setEndTextElementListener(new FileIdListener(this, fileItem));
		fileRoot.getChild(typeTag).setEndTextElementListener(new TypeListener(this, fileItem));
		fileRoot.getChild(sizeTag).setEndTextElementListener(new SizeListener(this, fileItem));
		fileRoot.getChild(sha1Tag).setEndTextElementListener(new Sha1Listener(this, fileItem));
		fileRoot.getChild(modTimeTag).setEndTextElementListener(new ModTimeListener(this, fileItem));
		fileRoot.getChild(fileVerTag).setEndTextElementListener(new FileVerListener(this, fileItem));
		return root;
	}
}
