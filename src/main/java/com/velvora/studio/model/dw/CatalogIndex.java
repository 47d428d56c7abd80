/*
 * Pairs a data object number with a directory and maps the pair to and from an "index" node with
 * doNo and dir attributes. CatalogIndexConfig keeps a list of these pairs.
 */
package com.velvora.studio.model.dw;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.NodeHelp;

/**
 * 数据构件索引类
 * 配置结构：<br>
 * <pre>
 * &lt;index doNo="" dir=""/&gt;
 * </pre>
 */
public class CatalogIndex {
	
	private String doNo="";//索引名称
	private String dir="";//索引路径
	public String getDir() {
		return dir==null?"":dir;
	}
	public void setDir(String dir) {
		this.dir = dir;
	}
	public void setDoNo(String doNo) {
		this.doNo = doNo;
	}
	public String getDoNo() {
		return doNo==null?"":doNo;
	}
	/**
	 * The getters turn null into "", so both attributes are always written as strings.
	 */
	public Node convertToNode(){
		Node node=new Node("index");
		NodeHelp.setAttribute("doNo",this.getDoNo(), node);
		NodeHelp.setAttribute("dir", this.getDir(), node);
		return node;
	}
	
	/**
	 * Node节点转为模型
	 * @param nIndex
	 */
	public void initByNode(Node nIndex) {
		// Both attributes are read with no null check, so an "index" node is expected to carry
		// doNo and dir.
		this.setDoNo(nIndex.getAttributes().getAttribute("doNo").getString());
		this.setDir(nIndex.getAttributes().getAttribute("dir").getString());
	}

	
}
