/*
 * Names the XML element to match; RUNTIME retention lets read find it by reflection.
 */
package com.daltevex.net.xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XmlTag {
	public String tagName();
}
