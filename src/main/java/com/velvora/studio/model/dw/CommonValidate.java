/*
 * Models one reusable validation rule and maps it to and from a "commonValidate" node. Six
 * descriptive strings go out as attributes through getters that turn null into an empty string.
 * The regular expression, custom function and min/max bounds go out as child nodes taken straight
 * from the fields, and initByNode reads the same names back. The system flag and compareObj are
 * kept only in memory and are neither written nor read.
 */
package com.velvora.studio.model.dw;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.NodeHelp;

/**
 * 单元检验
 *
 */
public class CommonValidate {
	/**
	 * 验证类型名称
	 */
	private String validatorName ="";
	/**
	 * 验证类型 数据类型
	 */
	private String validatorType ="";
	/**
	 * 提示信息
	 */
	private String errMsg = "";
	
	/**
	 * 控制到的目标
	 */
	private String controlTo="";
	
	/**
	 * 用户输入的正则表达式
	 */
	private String regular="";
	
	/**
	 * 用户自定义的Function
	 */
	private String cusFunction = "";
	
	/**
	 * 最小值
	 */
	private String minValue = "";
	/**
	 * 最大值
	 */
	private String maxValue = "";
	
	/**
	 * 是否系统数据
	 */
	private boolean system = false;
	
	/**
	 * 比较对象
	 */
	private String compareObj = "";
	
	/**
	 * 验证名称的中文
	 */
	private String validatorTitle = "";
	/**
	 * 业务类型
	 */
	private String businessType = "";
	
	/**
	 * This null guard and the ones in the other guarded getters matter because convertToNode
	 * writes attributes through them, so a field set to null is written as an empty string.
	 */
	public String getValidatorName() {
		return validatorName == null ? "" : validatorName;
	}
	
	public void setValidatorName(String validatorName) {
		this.validatorName = validatorName;
	}
	
	public String getValidatorType() {
		return validatorType ==null ? "" : validatorType;
	}
	
	public void setValidatorType(String validatorType) {
		this.validatorType = validatorType;
	}
	public String getErrMsg() {
		return errMsg == null ? "" : errMsg;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	/**
	 * Unlike the guarded getters, this one and the getters for cusFunction, minValue, maxValue and
	 * compareObj return null when the field was set to null.
	 */
	public String getRegular() {
		return regular;
	}
	public void setRegular(String regular) {
		this.regular = regular;
	}
	public String getCusFunction() {
		return cusFunction;
	}
	public void setCusFunction(String cusfunction) {
		this.cusFunction = cusfunction;
	}
	public String getMinValue() {
		return minValue;
	}
	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}
	public String getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}
	public boolean isSystem() {
		return system;
	}
	public void setSystem(boolean system) {
		this.system = system;
	}
	public String getValidatorTitle() {
		return validatorTitle == null ? "" : validatorTitle;
	}
	public void setValidatorTitle(String validatorTitle) {
		this.validatorTitle = validatorTitle;
	}
	public String getBusinessType() {
		return businessType == null ? "" : businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getControlTo() {
		return controlTo == null ? "" : controlTo;
	}
	public String getCompareObj() {
		return compareObj;
	}
	public void setControlTo(String controlTo) {
		this.controlTo = controlTo;
	}
	public void setCompareObj(String compareObj){
		this.compareObj = compareObj;
	}
	/**
	 * Attribute values come from the guarded getters, while the four child values use the raw
	 * fields, so how NodeHelp.setChildNode treats null decides how an unset regular expression or
	 * bound is stored.
	 */
	public Node convertToNode() {
		Node node = new Node("commonValidate");
		NodeHelp.setAttribute("validatorName", this.getValidatorName(),node);
		NodeHelp.setAttribute("validatorTitle", this.getValidatorTitle(), node);
		NodeHelp.setAttribute("validatorType", this.getValidatorType(),node);
		NodeHelp.setAttribute("businessType", this.getBusinessType(),node);
		NodeHelp.setAttribute("errMsg", this.getErrMsg(),node);
		NodeHelp.setAttribute("controlTo", this.getControlTo(),node);
		NodeHelp.setChildNode("regular", regular, node);
		NodeHelp.setChildNode("cusFunction", cusFunction, node);
		NodeHelp.setChildNode("minValue",minValue,node);
		NodeHelp.setChildNode("maxValue", maxValue, node);
		return node;
	}

	/**
	 * Overwrites every serialized field from the node, including ones set earlier through setters,
	 * while system and compareObj keep their current values.
	 */
	public void initByNode(Node node) {
		this.validatorName = node.getAttributes().getAttribute("validatorName").getString();
		this.validatorTitle = node.getAttributes().getAttribute("validatorTitle").getString();
		this.validatorType = node.getAttributes().getAttribute("validatorType").getString();
		this.businessType = node.getAttributes().getAttribute("businessType").getString();
		this.controlTo = node.getAttributes().getAttribute("controlTo").getString();
		this.errMsg = node.getAttributes().getAttribute("errMsg").getString();
		// Child values are read with getChild under the same names convertToNode writes, so a
		// round trip keeps regular, cusFunction and both bounds.
		this.regular = node.getChild("regular").getValue();
		this.cusFunction = node.getChild("cusFunction").getValue();
		this.minValue = node.getChild("minValue").getValue();
		this.maxValue = node.getChild("maxValue").getValue();
	}
	
}
