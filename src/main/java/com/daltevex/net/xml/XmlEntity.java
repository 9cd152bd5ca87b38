/*
 * Marker annotation with no members; with the default CLASS retention, reflection cannot see it at
 * runtime.
 */
package com.daltevex.net.xml;

public @interface XmlEntity {
}
