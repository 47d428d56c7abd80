/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls.
 */
package com.velvora.are.util.conf;

import com.velvora.are.lang.DataElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Text;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One XML element: its name, attributes, text value, child elements in order, and properties.
 * The properties are written as an element of their own; read back, an element whose child
 * elements all share one tag and carry exactly a name and a value attribute is taken as the
 * properties of its parent, not as a child.
 */
public class Node {

	private final String name;
	private String value;
	private final Attributes attributes = new Attributes();
	private final List<Node> children = new ArrayList<Node>();
	private Properties properties;
	private boolean propertiesFirst = false;

	public Node(String name) {
		this(name, null);
	}

	public Node(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/**
	 * The text of an element without child elements; null when there is none.
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void addChild(Node child) {
		children.add(child);
	}

	/**
	 * The first child of that name, or null.
	 */
	public Node getChild(String childName) {
		for (Node child : children) {
			if (child.getName().equals(childName)) return child;
		}
		return null;
	}

	public Node getChild(int index) {
		return children.get(index);
	}

	public List<Node> getChildren() {
		return children;
	}

	public List<Node> getChildren(String childName) {
		List<Node> named = new ArrayList<Node>();
		for (Node child : children) {
			if (child.getName().equals(childName)) named.add(child);
		}
		return named;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public Properties getProperties() {
		if (properties == null) properties = new Properties();
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Writes the properties before the child elements instead of after them.
	 */
	public void setPropertiesFirst(boolean propertiesFirst) {
		this.propertiesFirst = propertiesFirst;
	}

	Element toElement(Document doc) {
		Element element = doc.createElement(name);
		for (DataElement attribute : attributes.elements) {
			if (attribute.getString() != null) element.setAttribute(attribute.getName(), attribute.getString());
		}
		if (value != null) element.appendChild(doc.createTextNode(value));
		boolean writeProperties = properties != null && properties.size() > 0;
		if (writeProperties && propertiesFirst) element.appendChild(propertiesElement(doc));
		for (Node child : children) {
			element.appendChild(child.toElement(doc));
		}
		if (writeProperties && !propertiesFirst) element.appendChild(propertiesElement(doc));
		return element;
	}

	private Element propertiesElement(Document doc) {
		Element collection = doc.createElement(properties.collectionXMLTag);
		for (Map.Entry<String, String> entry : properties.values.entrySet()) {
			Element property = doc.createElement(properties.propertyXMLTag);
			property.setAttribute("name", entry.getKey());
			property.setAttribute("value", entry.getValue() == null ? "" : entry.getValue());
			collection.appendChild(property);
		}
		return collection;
	}

	static Node fromElement(Element element) {
		Node node = new Node(element.getTagName());
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			node.attributes.addAttribute(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
		}
		StringBuilder text = new StringBuilder();
		boolean leaf = true;
		for (org.w3c.dom.Node c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c instanceof Text) text.append(c.getNodeValue());
			if (!(c instanceof Element)) continue;
			leaf = false;
			if (isProperties((Element) c)) node.properties = readProperties((Element) c);
			else node.children.add(fromElement((Element) c));
		}
		if (leaf && text.length() > 0) node.value = text.toString();
		return node;
	}

	private static boolean isProperties(Element element) {
		String tag = null;
		for (org.w3c.dom.Node c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c instanceof Text && !c.getNodeValue().isBlank()) return false;
			if (!(c instanceof Element)) continue;
			Element property = (Element) c;
			if (tag != null && !tag.equals(property.getTagName())) return false;
			tag = property.getTagName();
			if (property.getAttributes().getLength() != 2 || !property.hasAttribute("name")
					|| !property.hasAttribute("value") || property.getElementsByTagName("*").getLength() > 0) return false;
		}
		return tag != null;
	}

	private static Properties readProperties(Element element) {
		Properties read = new Properties();
		read.setCollectionXMLTag(element.getTagName());
		for (org.w3c.dom.Node c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (!(c instanceof Element)) continue;
			read.setPropertyXMLTag(c.getNodeName());
			read.addProperty(((Element) c).getAttribute("name"), ((Element) c).getAttribute("value"));
		}
		return read;
	}
}
