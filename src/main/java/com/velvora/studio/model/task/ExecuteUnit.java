/*
 * Maps one executeUnit element to and from a Node, adding four string attributes (name, describe,
 * allowManualExecute, executeClass) to what the superclass reads and writes. TaskConfig builds
 * these while reading a target's executeUnits child and converts them back when writing it.
 */
package com.velvora.studio.model.task;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;
import com.velvora.studio.model.NodeHelp;

public class ExecuteUnit extends ConfigNode {
	private String name = "";
	private String describe = "";
	private String allowManualExecute = "";
	private String executeClass = "";
	/**
	 * Sets the element name and the tag names for the inherited properties object, so every
	 * instance carries them from construction.
	 */
	public ExecuteUnit(){
		nodeName = "executeUnit";
		getProperties().setCollectionXMLTag("extendProperties");
		getProperties().setPropertyXMLTag("property");
	}
	public String getName() {
		return name==null? "":name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescribe() {
		return describe==null? "":describe;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	/**
	 * allowManualExecute is kept as text; this class does no boolean parsing.
	 */
	public String getAllowManualExecute() {
		return allowManualExecute==null? "":allowManualExecute;
	}
	public void setAllowManualExecute(String allowManualExecute) {
		this.allowManualExecute = allowManualExecute;
	}
	public String getExecuteClass() {
		return executeClass==null? "":executeClass;
	}
	public void setExecuteClass(String executeClass) {
		this.executeClass = executeClass;
	}
	
	/**
	 * The superclass builds the node first, and these four attributes are added to it afterwards.
	 */
	public Node convertToNode() {
		Node node = super.convertToNode();
		NodeHelp.setAttribute("name", this.getName(), node);
		NodeHelp.setAttribute("describe", this.getDescribe(), node);
		NodeHelp.setAttribute("allowManualExecute", this.getAllowManualExecute(), node);
		NodeHelp.setAttribute("executeClass", this.getExecuteClass(), node);
		return node;
	}
	
	/**
	 * super.initByNode runs first, then the four attributes are read from the same node by name.
	 */
	public void initByNode(Node node) {
		super.initByNode(node);
		this.name = node.getAttributes().getAttribute("name").getString();
		this.describe = node.getAttributes().getAttribute("describe").getString();
		this.allowManualExecute = node.getAttributes().getAttribute("allowManualExecute").getString();
		this.executeClass = node.getAttributes().getAttribute("executeClass").getString();
	}
}
