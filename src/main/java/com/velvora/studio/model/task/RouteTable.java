/*
 * Maps one route element to and from a Node holding three string attributes: unit, executeStatus
 * and nextUnit. Neither direction calls the superclass, so convertToNode builds a fresh node
 * tagged route and initByNode reads only these attributes; TaskConfig stores them under a target's
 * routeTable child.
 */
package com.velvora.studio.model.task;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;
import com.velvora.studio.model.NodeHelp;

public class RouteTable extends ConfigNode {
	private String unit = "";
	private String executeStatus = "";
	private String nextUnit = "";
	public String getUnit() {
		return unit==null? "":unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getExecuteStatus() {
		return executeStatus==null? "":executeStatus;
	}
	public void setExecuteStatus(String executeStatus) {
		this.executeStatus = executeStatus;
	}
	public String getNextUnit() {
		return nextUnit==null? "":nextUnit;
	}
	public void setNextUnit(String nextUnit) {
		this.nextUnit = nextUnit;
	}
	
	 public Node convertToNode() {
		 Node node = new Node("route");
		 NodeHelp.setAttribute("unit", this.getUnit(), node);
		 NodeHelp.setAttribute("executeStatus", this.getExecuteStatus(), node);
		 NodeHelp.setAttribute("nextUnit", this.getNextUnit(), node);
		 return node;
	 }
	 
	 /**
	  * The node's tag is not checked; any node passed in is read by attribute name.
	  */
	 public void initByNode(Node node) {
		 this.unit = node.getAttributes().getAttribute("unit").getString();
		 this.executeStatus = node.getAttributes().getAttribute("executeStatus").getString();
		 this.nextUnit = node.getAttributes().getAttribute("nextUnit").getString();
	 }
}
