/*
 * Models a layout group of fields for the doNo given at construction, with head, foot and body
 * text, a column count and an expanded flag. It maps the group to and from a "group" node by
 * overriding ConfigNode's initByNode and convertToNode. Scalar settings travel as attributes and
 * the text blocks as child nodes, with the same names used in both directions. doNo and styleId
 * are never written or read by these methods, so they keep their constructor or default values.
 */
package com.velvora.studio.model.dw;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;
import com.velvora.studio.model.NodeHelp;

/**
 * 分组对象
 *
 */
public class Group extends ConfigNode {
	
	public Group(String doNo){
		this.doNo = doNo;
	}
	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	private String doNo;
	
	private String dockId;

	private String dockName;

	private String inputOrg = "";

	/**
	 * 分组的排序号
	 */
	private String sortNo = "";

	/**
	 * 分组的组头
	 */
	private String groupHead;

	/**
	 * 分组的组尾
	 */
	private String groupFoot;

	/**
	 * 分组的字段
	 */
	private String groupBody;

	/**
	 * 分组的字段间显示列数
	 */
	private int colCount = 0;

	/**
	 * 生成代码样式
	 */
	private String styleId = "default";

	/**
	 * 是否展开
	 */
	private boolean expand = false;
	
	/**
	 * 分组字段名显示
	 */
	private String groupBody1;
	
	private String groupBody2;
	
	public String getDoNo() {
		return doNo;
	}
	
	public String getDockId() {
		return dockId == null ? "" : dockId;
	}

	public void setDockId(String dockId) {
		this.dockId = dockId;
	}

	public String getDockName() {
		return dockName == null ? "" : dockName;
	}

	public void setDockName(String dockName) {
		this.dockName = dockName;
	}

	public String getInputOrg() {
		return inputOrg == null ? "" : inputOrg;
	}

	public void setInputOrg(String inputOrg) {
		this.inputOrg = inputOrg;
	}

	public String getSortNo() {
		return sortNo == null ? "" : sortNo;
	}

	public void setSortNo(String sortNo){
		this.sortNo = sortNo;
	}

	public String getGroupHead() {
		return groupHead;
	}

	public void setGroupHead(String groupHead) {
		this.groupHead = groupHead;
	}

	public String getGroupFoot() {
		return groupFoot;
	}

	public void setGroupFoot(String groupFoot) {
		this.groupFoot = groupFoot;
	}

	public String getGroupBody() {
		return groupBody;
	}

	public void setGroupBody(String groupBody) {
		this.groupBody = groupBody;
	}

	public int getColCount() {
		return colCount;
	}

	public void setColCount(int colCount) {
		this.colCount = colCount;
	}

	/**
	 * There is no setter and neither conversion touches this field, so it stays "default".
	 */
	public String getStyleId() {
		return styleId;
	}
	
	public String getGroupBody1() {
		return groupBody1;
	}
	public void setGroupBody1(String groupBody1) {
		this.groupBody1 = groupBody1;
	}
	public String getGroupBody2() {
		return groupBody2;
	}
	public void setGroupBody2(String groupBody2) {
		this.groupBody2 = groupBody2;
	}
	@Override
	public void initByNode(Node node){
		this.dockId = node.getAttributes().getAttribute("dockId").getString();
		this.dockName = node.getAttributes().getAttribute("dockName").getString();
		// convertToNode writes colCount as a decimal string, for example 3 becomes "3", and it
		// comes back here through getInt.
		this.colCount = node.getAttributes().getAttribute("colCount").getInt();
		this.groupBody = node.getChild("groupBody").getValue();
		this.groupBody1= node.getChild("groupBody1").getValue();
		this.groupBody2 = node.getChild("groupBody2").getValue();
		this.groupFoot = node.getChild("groupFoot").getValue();
		this.groupHead = node.getChild("groupHead").getValue();
		this.inputOrg = node.getAttributes().getAttribute("inputOrg").getString();
		// Only "1" sets expand; convertToNode writes "1" or "0", and any other value leaves the
		// group collapsed.
		this.expand = "1".equals(node.getAttributes().getAttribute("isExpand").getString());
		this.sortNo = node.getAttributes().getAttribute("sortNo").getString();
	}
	
	@Override
	public Node convertToNode() {
		Node node = new Node("group");
		NodeHelp.setAttribute("dockId", this.getDockId(),node);
		NodeHelp.setAttribute("dockName", this.getDockName(), node);
		// Appending an empty string turns the int into its decimal text, so the default 0 is
		// written as "0".
		NodeHelp.setAttribute("colCount", this.getColCount()+"",node);
		NodeHelp.setChildNode("groupBody", groupBody, node);
		NodeHelp.setChildNode("groupBody1", groupBody1, node);
		NodeHelp.setChildNode("groupBody2", groupBody2, node);
		NodeHelp.setChildNode("groupFoot", groupFoot, node);
		NodeHelp.setChildNode("groupHead", groupHead, node);
		NodeHelp.setAttribute("sortNo", this.getSortNo(),node);
		NodeHelp.setAttribute("isExpand", this.isExpand()? "1" : "0", node);
		NodeHelp.setAttribute("inputOrg", this.getInputOrg(), node);
		return node;
	}
}
