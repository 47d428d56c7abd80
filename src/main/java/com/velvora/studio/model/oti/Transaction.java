/*
 * Maps one transaction element to and from a Node: ten string attributes, from code through
 * responseMaxSize, are copied one to one in each direction. Unlike Connection, neither direction
 * calls the superclass, and convertToNode builds a fresh node tagged transaction, so only these
 * ten attributes travel through it.
 */
package com.velvora.studio.model.oti;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;
import com.velvora.studio.model.NodeHelp;

public class Transaction extends ConfigNode{
	/**
	 * Every field starts as an empty string and is held as text; the max sizes are stored as
	 * strings too, so no number is parsed or range-checked in this class.
	 */
	private String code = "";
	private String name = "";
	private String requestHeaderObject = "";
	private String requestBodyObject = "";
	private String requestTailObject = "";
	private String requestMaxSize = "";
	private String responseHeaderObject = "";
	private String responseBodyObject = "";
	private String responseTailObject = "";
	private String responseMaxSize = "";
	/**
	 * Each getter maps null, which a setter may store, to an empty string, so convertToNode always
	 * hands NodeHelp a non-null value.
	 */
	public String getCode() {
		return code==null? "":code;
	}
	/**
	 * Setters store the value as given, null included, with no trimming or checks.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name==null? "":name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRequestHeaderObject() {
		return requestHeaderObject==null? "":requestHeaderObject;
	}
	public void setRequestHeaderObject(String requestHeaderObject) {
		this.requestHeaderObject = requestHeaderObject;
	}
	public String getRequestBodyObject() {
		return requestBodyObject==null? "":requestBodyObject;
	}
	public void setRequestBodyObject(String requestBodyObject) {
		this.requestBodyObject = requestBodyObject;
	}
	public String getRequestTailObject() {
		return requestTailObject==null? "":requestTailObject;
	}
	public void setRequestTailObject(String requestTailObject) {
		this.requestTailObject = requestTailObject;
	}
	public String getRequestMaxSize() {
		return requestMaxSize==null? "":requestMaxSize;
	}
	public void setRequestMaxSize(String requestMaxSize) {
		this.requestMaxSize = requestMaxSize;
	}
	public String getResponseHeaderObject() {
		return responseHeaderObject==null? "":responseHeaderObject;
	}
	public void setResponseHeaderObject(String responseHeaderObject) {
		this.responseHeaderObject = responseHeaderObject;
	}
	public String getResponseBodyObject() {
		return responseBodyObject==null? "":responseBodyObject;
	}
	public void setResponseBodyObject(String responseBodyObject) {
		this.responseBodyObject = responseBodyObject;
	}
	public String getResponseTailObject() {
		return responseTailObject==null? "":responseTailObject;
	}
	public void setResponseTailObject(String responseTailObject) {
		this.responseTailObject = responseTailObject;
	}
	public String getResponseMaxSize() {
		return responseMaxSize==null? "":responseMaxSize;
	}
	public void setResponseMaxSize(String responseMaxSize) {
		this.responseMaxSize = responseMaxSize;
	}
	
	/**
	 * Overwrites all ten fields from the node's attributes of the same names; the node's tag is
	 * not checked, and nothing is read through the superclass.
	 */
	public void initByNode(Node node){
		code = node.getAttributes().getAttribute("code").getString();
		name = node.getAttributes().getAttribute("name").getString();
		requestHeaderObject = node.getAttributes().getAttribute("requestHeaderObject").getString();
		requestBodyObject = node.getAttributes().getAttribute("requestBodyObject").getString();
		requestTailObject = node.getAttributes().getAttribute("requestTailObject").getString();
		requestMaxSize = node.getAttributes().getAttribute("requestMaxSize").getString();
		responseHeaderObject = node.getAttributes().getAttribute("responseHeaderObject").getString();
		responseBodyObject = node.getAttributes().getAttribute("responseBodyObject").getString();
		responseTailObject = node.getAttributes().getAttribute("responseTailObject").getString();
		responseMaxSize = node.getAttributes().getAttribute("responseMaxSize").getString();
	}
	
	/**
	 * The tag is fixed here rather than set through nodeName, which this class never assigns, and
	 * the attributes are written in the same order initByNode reads them, so a read followed by a
	 * write keeps the same ten names.
	 */
	public Node convertToNode(){
		Node node = new Node("transaction");
		NodeHelp.setAttribute("code", getCode(), node);
		NodeHelp.setAttribute("name", getName(), node);
		NodeHelp.setAttribute("requestHeaderObject", getRequestHeaderObject(), node);
		NodeHelp.setAttribute("requestBodyObject", getRequestBodyObject(), node);
		NodeHelp.setAttribute("requestTailObject", getRequestTailObject(), node);
		NodeHelp.setAttribute("requestMaxSize", getRequestMaxSize(), node);
		NodeHelp.setAttribute("responseHeaderObject", getResponseHeaderObject(), node);
		NodeHelp.setAttribute("responseBodyObject", getResponseBodyObject(), node);
		NodeHelp.setAttribute("responseTailObject", getResponseTailObject(), node);
		NodeHelp.setAttribute("responseMaxSize", getResponseMaxSize(), node);
		return node;
	}
	
}
