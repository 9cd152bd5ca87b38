package com.c.filesync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A node in the XML tree
 */
public final class XmlNode
{
	String name;
	HashMap attributes;
	XmlNode parent;
	List children;

	/**
	 * find a children node.
	 * @param name Node name to be found
	 * @return An instance of XmlNode with given name, null otherwise
	 */
	private XmlNode findChild(String name)
	{
		// A null children list counts as no children.
		int l = children == null ? 0 : children.size();
		for(int i = 0; i < l; i++)
			if(name.equals(((XmlNode) children.get(i)).getName()))
				return (XmlNode) children.get(i);
		return null;
	}

	/**
	 * Get number of children for the node.
	 */
	private int childCount()
	{
		return children == null ? 0 : children.size();
	}

	/**
	 * Get a children at index, or null if out of range
	 */
	private XmlNode childAt(int index)
	{
		// A negative index still reaches get and throws.
		return children == null ? null : index >= children.size() ? null
				: (XmlNode) children.get(index);
	}

	/**
	 * Get the first child
	 */
	private XmlNode firstChild()
	{
		int l = children == null ? 0 : children.size();
		return l != 0 ? (XmlNode) children.get(0) : null;
	}

	/**
	 * Join the names of all children together with "," as a joining symbol
	 */
	private String joinChildNames()
	{
		StringBuffer sb = new StringBuffer();
		int l = children == null ? 0 : children.size();
		for(int i = 0; i < l; i++)
		{
			// The separator is added whenever the buffer is not empty, so a leading empty name
			// adds no comma.
			if(sb.length() > 0)
				sb.append(",");
			sb.append(((XmlNode) children.get(i)).getName());
		}

		return sb.toString();
	}

	/**
	 * Get node name
	 */
	private String getName()
	{
		return name;
	}
	
	/**
	 * Set the node name
	 */
	public final void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Get node attributes.
	 */
	private HashMap getAttributes()
	{
		return attributes;
	}

	/**
	 * Set node attributes.
	 */
	private void setAttributes(HashMap attributes)
	{
		this.attributes = attributes;
	}

	/**
	 * Put a node attribute with a key/value pair
	 */
	public final void putAttribute(String key, String value)
	{
		// The map is created lazily, so getAttributes can return null for a node with no
		// attributes.
		if(attributes == null)
			attributes = new HashMap();
		attributes.put(key, value);
	}

	/**
	 * Get the parent
	 */
	private XmlNode getParent()
	{
		return parent;
	}

	/**
	 * Set the parent of the node
	 */
	public final void setParent(XmlNode parent)
	{
		this.parent = parent;
	}

	/**
	 * Get children of the node.
	 */
	private List getChildren()
	{
		return children;
	}

	/**
	 * Clear the children of the node.
	 */
	public final void clearChildren()
	{
		children = null;
	}

	/**
	 * Add a child to the node.
	 */
	public final void addChild(XmlNode child)
	{
		if(children == null)
			children = new ArrayList();
		children.add(child);
	}
}
