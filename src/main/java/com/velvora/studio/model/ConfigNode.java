package com.velvora.studio.model;

import com.velvora.are.util.conf.Node;
import com.velvora.are.util.conf.Properties;

/**
 * Base of the models stored as one element named nodeName. Its properties are written under that
 * element when hasProperties() is true.
 */
public abstract class ConfigNode {

	protected String nodeName;

	private Properties properties = new Properties();

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public boolean hasProperties() {
		return true;
	}

	/**
	 * Takes the node's properties. A node without any only empties the current ones, which keep
	 * their tags.
	 */
	public void initByNode(Node node) {
		Properties read = node.getProperties();
		if(read.size() > 0) setProperties(read);
		else getProperties().clear();
	}

	public Node convertToNode() {
		Node node = new Node(nodeName);
		if(hasProperties()) node.setProperties(getProperties());
		return node;
	}
}
