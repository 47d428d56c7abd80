/*
 * Static helpers that add child nodes or set attributes on a Node, turning booleans into "1" or
 * "0" and ints into decimal text before storing them as strings.
 */
package com.velvora.studio.model;

import com.velvora.are.util.conf.Attributes;
import com.velvora.are.util.conf.Node;

public class NodeHelp {
	
	/**
	 * A new child is built on each call; unlike setAttribute, no lookup for an existing node of
	 * the same name is made.
	 */
	public static void setChildNode(String nodeName, String nodeValue, Node parentNode) {
		Node node = new Node(nodeName);
		node.setValue(nodeValue);
		parentNode.addChild(node);
	}
	
	public static void setChildNode(String nodeName, boolean nodeValue, Node parentNode) {
		Node node = new Node(nodeName);
		node.setValue(nodeValue ? "1" : "0");
		parentNode.addChild(node);
	}
	
	public static void setChildNode(String nodeName, int nodeValue, Node parentNode) {
		setChildNode(nodeName, String.valueOf(nodeValue), parentNode);
	}
	
	/**
	 * addAttribute is called only when no attribute of that name exists yet; an existing one takes
	 * the new value.
	 */
	public static void setAttribute(String attributeName, String attributeValue, Node node) {
		Attributes attributes = node.getAttributes();
		if(attributes.indexOf(attributeName) == -1) {
			attributes.addAttribute(attributeName, attributeValue);	
		}
		else {
			attributes.setAttribute(attributeName, attributeValue);
		}
	}
	
	public static void setAttribute(String attributeName, boolean attributeValue, Node node) {
		// true is stored as "1" and false as "0", so setAttribute("enabled", true, n) writes
		// enabled="1".
		setAttribute(attributeName, attributeValue?"1":"0", node);
	}
	
	public static void setAttribute(String attributeName, int attributeValue, Node node) {
		setAttribute(attributeName, String.valueOf(attributeValue), node);
	}
}
