/*
 * Maps one connection element to and from a Node. initByNode copies the name and className
 * attributes on top of what the superclass reads, and convertToNode adds them to the node the
 * superclass builds.
 */
package com.velvora.studio.model.oti;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;
import com.velvora.studio.model.NodeHelp;

public class Connection extends ConfigNode{
	
	private String name = "";
	private String className = "";
	
	/**
	 * Sets the element name and the tag names for the inherited properties object, so every
	 * instance carries them from construction.
	 */
	public Connection() {
		nodeName = "connection";
		getProperties().setCollectionXMLTag("extendProperties");
		getProperties().setPropertyXMLTag("property");
	}
	
	/**
	 * A setter may store null, and the getter turns it into an empty string so convertToNode
	 * passes a non-null value.
	 */
	public String getName() {
		return name==null? "":name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getClassName() {
		return className==null? "":className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	
	public void initByNode(Node node){
		super.initByNode(node);
		name = node.getAttributes().getAttribute("name").getString();
		className = node.getAttributes().getAttribute("className").getString();
	}
	
	public Node convertToNode(){
		Node node = super.convertToNode();
		NodeHelp.setAttribute("name", getName(), node);
		NodeHelp.setAttribute("className", getClassName(), node);
		return node;
	}

}
