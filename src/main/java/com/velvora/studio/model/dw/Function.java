/*
 * Models a named function with parameters, body and description that belongs to the doNo given at
 * construction, and maps it to and from a "function" node. The name, parameters and in-use flag
 * are attributes, and the body and description are child nodes.
 */
package com.velvora.studio.model.dw;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.NodeHelp;

/**
 * 函数对象模型
 *
 */
public class Function {
	public Function(String doNo){
		this.doNo = doNo;
	}
	// 函数名字
	private String functionName;

	/**
	 * Set only by the constructor and not written by convertToNode, so initByNode cannot restore
	 * it and the caller must supply it when building the object.
	 */
	private String doNo;

	// 参数
	private String functionParams = "";

	// 方法体
	private String functionBody = "";

	// 描述
	private String functionDesc = "";

	private boolean inuse = true;
	
	public String getFunctionName() {
		return functionName == null ? "" : functionName;
	}
	public void setFunctionName(String functionName){
		this.functionName = functionName;
	}

	public String getDoNo() {
		return doNo;
	}

	public String getFunctionParams() {
		return functionParams == null ? "" : functionParams;
	}

	public void setFunctionParams(String functionParams) {
		this.functionParams = functionParams;
	}

	public String getFunctionBody() {
		return functionBody;
	}

	public void setFunctionBody(String functionBody) {
		this.functionBody = functionBody;
	}

	public String getFunctionDesc() {
		return functionDesc;
	}

	public void setFunctionDesc(String functionDesc){
		this.functionDesc = functionDesc;
	}

	public boolean inuse() {
		return inuse;
	}

	public void setInuse(boolean inuse) {
		this.inuse = inuse;
	}

	public void initByNode(Node node){
		this.functionBody = node.getChild("functionBody").getValue();
		this.functionDesc = node.getChild("functionDesc").getValue();
		this.functionName = node.getAttributes().getAttribute("functionName").getString();
		// Only the exact string "1" counts as in use; "0", an empty string or any other value sets
		// the flag false, even though new objects default to true.
		this.inuse = "1".equals(node.getAttributes().getAttribute("isInuse").getString());
		this.functionParams = node.getAttributes().getAttribute("functionParams").getString();
	}
	
	public Node convertToNode(){
		Node node = new Node("function");
		NodeHelp.setChildNode("functionBody",this.functionBody,node);
		NodeHelp.setChildNode("functionDesc",this.functionDesc,node);
		NodeHelp.setAttribute("functionName",this.getFunctionName(),node);
		// The flag is stored as "1" or "0", the form initByNode expects.
		NodeHelp.setAttribute("isInuse",this.inuse()?"1":"0",node);
		NodeHelp.setAttribute("functionParams",this.getFunctionParams(), node);
		return node;
	}
}
