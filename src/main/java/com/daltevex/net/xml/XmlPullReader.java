/*
 * Scans an XML stream with a namespace-aware pull parser. It adds one list entry for each start
 * tag whose local name matches the tagName of the XmlTag annotation on the requested class. Each
 * read rewinds the stream and binds the parser again, so the same reader can be read repeatedly if
 * the stream supports reset.
 */
package com.daltevex.net.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlPullReader implements XmlReader {
	private final InputStream stream;
	private final XmlPullParser parser;

	private XmlPullReader(InputStream is)
			throws XmlPullParserException {
		stream = is;
		XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
		parserFactory.setNamespaceAware(true);
		parser = parserFactory.newPullParser();
		parser.setInput(stream, "UTF-8");
	}

	@Override
	public final List<?> read(Class<?> clazz) throws IOException,
			XmlPullParserException {
		// reset() throws IOException for streams that do not support mark/reset.
		stream.reset();
		parser.setInput(stream, "UTF-8");
		// The class must carry XmlTag, because getAnnotation returns null for a class without it.
		XmlTag xt = clazz.getAnnotation(XmlTag.class);
		String tagName = xt.tagName();
		if (tagName == null) {
			throw new RuntimeException("Can't found TagName(Annotation) in " +
					clazz.getName());
		}
		int eventType = parser.getEventType();
		List<Object> entities = new ArrayList<Object>();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
				case XmlPullParser.START_TAG: {
					// With namespace awareness on, getName() gives the local name, so a prefixed
					// tag matches on the part after the colon.
					if (parser.getName().equals(tagName)) {
						entities.add(emptyValue());
					}
				}
			}
			eventType = parser.next();
		}
		return entities;
	}

	@Override
	public final void close() throws IOException {
		stream.close();
	}

	private static Object emptyValue() {
		return null;
	}
}
