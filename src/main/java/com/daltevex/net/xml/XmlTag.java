package com.daltevex.net.xml;

/**
 * Names the XML element that maps to an annotated class.
 */
public @interface XmlTag {
	public String tagName();
}
