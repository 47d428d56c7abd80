/*
 * Maps one listener element to and from a Node, adding the listenerClass and enabled attributes to
 * what the superclass reads and writes; TaskConfig keeps these under its listeners child.
 */
package com.velvora.studio.model.task;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;
import com.velvora.studio.model.NodeHelp;

public class Listener extends ConfigNode {
	private String listenerClass = "";
	/**
	 * enabled stays a string, and nothing here reads it as a flag.
	 */
	private String enabled = "";
	
	public Listener() {
		nodeName = "listener";
		getProperties().setCollectionXMLTag("extendProperties");
		getProperties().setPropertyXMLTag("property");
	}
	public String getListenerClass() {
		return listenerClass==null? "":listenerClass;
	}
	public void setListenerClass(String listenerClass) {
		this.listenerClass = listenerClass;
	}
	public String getEnabled() {
		return enabled==null? "":enabled;
	}
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	
	 public Node convertToNode() {
		 Node node = super.convertToNode();
		 NodeHelp.setAttribute("listenerClass", this.getListenerClass(), node);
		 NodeHelp.setAttribute("enabled", this.getEnabled(), node);
		 return node;
	 }
	 
	 /**
	  * super.initByNode runs first, then the two attributes are read from the same node.
	  */
	 public void initByNode(Node node) {
		 super.initByNode(node);
		 this.listenerClass = node.getAttributes().getAttribute("listenerClass").getString();
		 this.enabled = node.getAttributes().getAttribute("enabled").getString();
	 }
	 
}
