/*
 * Turns an XML byte array into a tree of XmlNode objects. The bytes are parsed into a W3C DOM by a
 * builder from newDocumentBuilder; toXmlNode then copies the document element, and appendNode
 * recursively copies every descendant with its attributes. Text leaves become nodes named by their
 * text, so element content is read as the name of a child node. Failures are caught: parseTree
 * returns null and parseDocument returns a null Document.
 */
package com.c.filesync;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML parser using W3C DOM
 */
public final class XmlTreeParser
{
    private XmlNode root;

    private XmlTreeParser(XmlNode xmlNode)
    {
        this.root = xmlNode;
    }

    /**
     * Builds a non-validating DOM builder that skips comments; a parser lacking the
     * doctype-disallow feature still yields a builder, only without that setting.
     */
    public static DocumentBuilder newDocumentBuilder()
            throws ParserConfigurationException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        factory.setIgnoringComments(true);
        factory.setIgnoringElementContentWhitespace(true);
        try
        {
            // With this feature on, a document carrying any DOCTYPE declaration fails to parse.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        }
        catch (ParserConfigurationException e)
        {
            // feature not supported by this parser implementation
        }
        return factory.newDocumentBuilder();
    }
    
    /**
     * Parse a byte buffer into an XML tree
     * @param xmlContent XML byte buffer content data
     * @return An instance of XmlTreeParser
     */
    private static XmlTreeParser parseTree(byte[] xmlContent)
    {
        ByteArrayInputStream is = new ByteArrayInputStream(xmlContent);
        Document doc = null;
        // Any exception from building, parsing or converting falls to the catch, so callers get
        // null instead of an exception.
        try
        {
            doc = XmlTreeParser.newDocumentBuilder().parse(is);
            XmlNode root = XmlTreeParser.toXmlNode(doc.getDocumentElement());
            return new XmlTreeParser(root);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private static Document parseDocument(byte[] xmlData)
    {
        ByteArrayInputStream is = new ByteArrayInputStream(xmlData);
        Document doc = null;
        try
        {
            doc = XmlTreeParser.newDocumentBuilder().parse(is);
        }
        catch (Exception e)
        {}

        // Null if parsing failed, since the exception is swallowed above.
        return doc;
    }

    /**
     * Converts the document element; unlike appendNode it always names the node after the element
     * and leaves parent null.
     */
    private static XmlNode toXmlNode(Element element)
    {
        if (element == null)
            return null;
        XmlNode e = new XmlNode();
        e.setParent(null);
        e.setName(element.getNodeName());
        NamedNodeMap subset = element.getAttributes();
        if (subset != null)
            for (int i = 0; i < subset.getLength(); i++)
                e.putAttribute(subset.item(i).getNodeName(), subset.item(
                        i).getNodeValue());

        // Every DOM child, whitespace text included, becomes a child XmlNode.
        NodeList nodelist = element.getChildNodes();
        int l = nodelist == null ? 0 : nodelist.getLength();
        for (int i = 0; i < l; i++)
            appendNode(nodelist.item(i), e);

        return e;
    }

    private static void appendNode(Node node, XmlNode parent)
    {
        XmlNode e = new XmlNode();
        // Example: <name>a.txt</name> becomes a node "name" whose one child is named "a.txt",
        // because a leaf with a non-empty value takes that value as its name.
        if (node.hasChildNodes())
            e.setName(node.getNodeName());
        else if ((node.getNodeValue() == null)
                || (node.getNodeValue().length() == 0))
            e.setName(node.getNodeName());
        else
            e.setName(node.getNodeValue());

        e.setParent(parent);
        e.clearChildren();
        parent.addChild(e);

        // DOM gives attributes only for elements; for text nodes this is null and the loop is
        // skipped.
        NamedNodeMap subset = node.getAttributes();
        if (subset != null)
            for (int i = 0; i < subset.getLength(); i++)
                e.putAttribute(subset.item(i).getNodeName(), subset
                        .item(i).getNodeValue());

        if (node.hasChildNodes())
        {
            NodeList nodelist = node.getChildNodes();
            int l = nodelist == null ? 0 : nodelist.getLength();
            for (int i = 0; i < l; i++)
                appendNode(nodelist.item(i), e);
        }
    }

    /**
     * Get the root element of the parsed tree
     * @return root element in the tree
     */
    private XmlNode getRoot()
    {
        return root;
    }

    /**
     * Set the root element of the tree
     */
    private void setRoot(XmlNode root)
    {
        this.root = root;
    }
}
