/*
 * Describes one JavaScript function that extends Common.js and maps it to and from a
 * "commonJsFunction" node. Name, parameters, type and the in-use flag are written as attributes.
 * The description and invoke example are written as child text nodes. initByNode reads back the
 * same names that convertToNode writes, so the two methods must change together.
 */
package com.velvora.studio.model.dw;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.NodeHelp;

/**
 * Common.js的函数配置类 
 * 网页中对Common.js的函数进行扩展的JS函数
 */
public class CommonJsFunction {
	
	// 函数名称 code
	private String functionName="";
	// 函数参数 code
	private String functionParams = "";
	// 函数示例 code
	private String invokeExample = "";
	// 函数分类 code
	private String functionType = "";
	// 函数描述 text
	private String functionDesc = "";
    // 构件状态
	private boolean inuse = true;
	
	/**
	 * 构造函数
	 */
	public CommonJsFunction() {
		super();
	}

	
	/**
	 * @return Returns the inuse.
	 */
	public boolean isInuse() {
		return inuse;
	}
	/**
	 * @param inuse The inuse to set.
	 */
	public void setInuse(boolean inuse) {
		this.inuse = inuse;
	}


	public String getFunctionName() {
		return functionName==null?"":functionName;
	}


	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getFunctionParams() {
		return functionParams==null?"":functionParams;
	}

	public void setFunctionParams(String functionParams) {
		this.functionParams = functionParams;
	}

	public String getInvokeExample() {
		// Unlike the name, parameters and type getters, this getter and getFunctionDesc return the
		// raw field, which may be null after a setter call.
		return invokeExample;
	}

	public void setInvokeExample(String invokeExample) {
		this.invokeExample = invokeExample;
	}

	public String getFunctionType() {
		return functionType==null?"":functionType;
	}

	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}

	public String getFunctionDesc() {
		return functionDesc;
	}

	public void setFunctionDesc(String functionDesc) {
		this.functionDesc = functionDesc;
	}
	
	
	/**
	 * 转换为配置节点，则全属性条目
	 * @return
	 */
	public Node convertToNode(){
		Node node = new Node("commonJsFunction");
		NodeHelp.setAttribute("functionName",this.getFunctionName(), node);
		NodeHelp.setAttribute("functionParams",this.getFunctionParams(), node);
		NodeHelp.setAttribute("functionType",this.getFunctionType(), node);
		NodeHelp.setChildNode("functionDesc",this.getFunctionDesc(), node);
		NodeHelp.setChildNode("invokeExample",this.getInvokeExample(), node);
		// The flag is stored as "1" or "0".
		NodeHelp.setAttribute("isInuse", this.isInuse()?"1":"0", node);
		return node;
	}
	
	public void initByNode(Node node){
		// Both child nodes are expected to exist, because each getChild result is used without a
		// null check.
		this.setFunctionDesc(node.getChild("functionDesc").getValue());
		this.setFunctionName(node.getAttributes().getAttribute("functionName").getString());
		this.setFunctionParams(node.getAttributes().getAttribute("functionParams").getString());
		this.setFunctionType(node.getAttributes().getAttribute("functionType").getString());
		this.setInvokeExample(node.getChild("invokeExample").getValue());
		// Only the exact string "1" reads as in use. For example, isInuse="true" or a blank value
		// sets inuse to false.
		this.setInuse("1".equals(node.getAttributes().getAttribute("isInuse").getString()));
	}
}
