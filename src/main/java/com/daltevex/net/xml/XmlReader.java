/*
 * Reads entities of a requested class from an XML source; close releases the underlying input.
 */
package com.daltevex.net.xml;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public interface XmlReader {
	public List<?> read(Class<?> clazz) throws IOException, XmlPullParserException;
	public void close() throws IOException;
}
