package com.velvora.studio.model.dw;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.NodeHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据构件类定义类
 * 配置结构：<br>
 * <pre>
 * &lt;catalog doNo=""
 *  doName=""
 *  doType=""
 *  doClass=""
 *  isInuse="" isValidate="" &gt;
 *  &lt;doDescribe&gt;&gt;&lt;/doDescribe&gt;
 *  &lt;jboClass&gt;&gt;&lt;/jboClass&gt;
 *  &lt;jboFrom&gt;&gt;&lt;/jboFrom&gt;
 *  &lt;jboWhere&gt;&gt;&lt;/jboWhere&gt;
 *  &lt;jboGroup&gt;&gt;&lt;/jboGroup&gt;
 *  &lt;jboOrder&gt;&gt;&lt;/jboOrder&gt;
 *  &lt;remark&gt;&gt;&lt;/remark&gt;
 *  &lt;functions&gt;
 *    &lt;function&gt;&lt;/function&gt;
 *     ..............
 *  &lt;/functions&gt;
 * &lt;/catalog&gt;
 * </pre>
 */
public class Catalog implements Cloneable{
	// 数据构件编号 code
	private String doNo="";
		
	public void setDoNo(String doNo) {
		this.doNo = doNo;
	}
	// 数据构件名称 label
	private String doName = "";
	// 描述 label
	private String doDescribe="";
	// 数据类型 combobox
	private String doType = "";
	// 引用类 code 
	private String doClass = "";
	// 归属方案id
	private String modeId = "default";

	public String getModeId() {
		//原始f文件没有归属方案，默认为default方案id
		return modeId;
	}

	// 构件状态 combobox
	private boolean inuse = true;
	// 数据构件字段数量
	private int colCount;
	// JBO类名
	private String jboClass = "";
	// 表名称
	private String jboFrom = "";
	// 查询条件
	private String jboWhere = "";
	// 分组字段
	private String jboGroup = "";
	// 排序字段
	private String jboOrder = "";
	// 业务流程配置xml文件 text
	private String businessProcess = "";
	// 导出标识
	private String exportFlag = "";
	// 备注 text
	private String remark="";
	// 是否验证
	private boolean validate = true;
	// 功能定义
	private List<Function> functionList;
	// 分组
	private List<Group> groupList;
		
	public Catalog() {
		super();
	}

	/**
	 * @return Returns the businessProcess.
	 */
	public String getBusinessProcess() {
		return businessProcess;
	}
	/**
	 * @param businessProcess The businessProcess to set.
	 */
	public void setBusinessProcess(String businessProcess) {
		this.businessProcess = businessProcess;
	}
	/**
	 * @return Returns the colCount.
	 */
	public int getColCount() {
		return colCount;
	}
	/**
	 * @param colCount The colCount to set.
	 */
	public void setColCount(int colCount) {
		this.colCount = colCount;
	}
	/**
	 * @return Returns the doClass.
	 */
	public String getDoClass() {
		return doClass==null?"":doClass;
	}
	/**
	 * @param doClass The doClass to set.
	 */
	public void setDoClass(String doClass) {
		this.doClass = doClass;
	}
	/**
	 * @return Returns the doDescribe.
	 */
	public String getDoDescribe() {
		return doDescribe;
	}
	/**
	 * @param doDescribe The doDescribe to set.
	 */
	public void setDoDescribe(String doDescribe) {
		this.doDescribe = doDescribe;
	}
	/**
	 * @return Returns the doName.
	 */
	public String getDoName() {
		return doName==null?"":doName;
	}
	/**
	 * @param doName The doName to set.
	 */
	public void setDoName(String doName) {
		this.doName = doName;
	}
	/**
	 * @return Returns the doNo.
	 */
	public String getDoNo() {
		return doNo==null?"":doNo;
	}
	/**
	 * @return Returns the doType.
	 */
	public String getDoType() {
		return doType==null?"":doType;
	}
	/**
	 * @param doType The doType to set.
	 */
	public void setDoType(String doType) {
		this.doType = doType;
	}
	/**
	 * @return Returns the exportFlag.
	 */
	public String getExportFlag() {
		return exportFlag==null?"":exportFlag;
	}
	/**
	 * @param exportFlag The exportFlag to set.
	 */
	public void setExportFlag(String exportFlag) {
		this.exportFlag = exportFlag;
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
	/**
	 * @return Returns the jboClass.
	 */
	public String getJboClass() {
		return jboClass;
	}
	/**
	 * @param jboClass The jboClass to set.
	 */
	public void setJboClass(String jboClass) {
		this.jboClass = jboClass;
	}
	/**
	 * @return Returns the jboFrom.
	 */
	public String getJboFrom() {
		return jboFrom;
	}
	/**
	 * @param jboFrom The jboFrom to set.
	 */
	public void setJboFrom(String jboFrom) {
		this.jboFrom = jboFrom;
	}
	/**
	 * @return Returns the jboGroup.
	 */
	public String getJboGroup() {
		return jboGroup;
	}
	/**
	 * @param jboGroup The jboGroup to set.
	 */
	public void setJboGroup(String jboGroup) {
		this.jboGroup = jboGroup;
	}
	/**
	 * @return Returns the jboOrder.
	 */
	public String getJboOrder() {
		return jboOrder;
	}
	/**
	 * @param jboOrder The jboOrder to set.
	 */
	public void setJboOrder(String jboOrder) {
		this.jboOrder = jboOrder;
	}
	/**
	 * @return Returns the jboWhere.
	 */
	public String getJboWhere() {
		return jboWhere;
	}
	/**
	 * @param jboWhere The jboWhere to set.
	 */
	public void setJboWhere(String jboWhere) {
		this.jboWhere = jboWhere;
	}
	/**
	 * @return Returns the remark.
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @param remark The remark to set.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * @return Returns the validate.
	 */
	public boolean isValidate() {
		return validate;
	}
	/**
	 * @param validate The validate to set.
	 */
	public void setValidate(boolean validate) {
		this.validate = validate;
	}
	public List<Function> getFunctionList() {
		// Created on first access and returned live; convertToNode casts each element to Function,
		// so only Function objects belong here.
		if(functionList==null) functionList=new ArrayList<Function>();
		return functionList;
	}
	public List<Group> getGroupList() {
		// Same lazy, live-list rule as getFunctionList; elements must be Group.
		if(groupList==null) groupList=new ArrayList<Group>();
		return groupList;
	}
	/**
	 * Short values become attributes of the catalog element, longer text (description, JBO
	 * clauses, businessProcess, remark) becomes child nodes; initByNode reads each name from the
	 * same place, so moving one on only one side breaks loading.
	 */
	public Node convertToNode(){
		Node node=new Node("catalog");
		NodeHelp.setAttribute("doNo",this.getDoNo(), node);
		NodeHelp.setAttribute("doName", this.getDoName(), node);
		NodeHelp.setChildNode("doDescribe", this.getDoDescribe(), node);
		NodeHelp.setAttribute("doType", this.getDoType(), node);
		NodeHelp.setAttribute("doClass", this.getDoClass(), node);
		// Booleans are stored as "1" or "0"; initByNode treats any value other than "1" as false.
		NodeHelp.setAttribute("isInuse",this.isInuse()?"1":"0", node);
		// Written as a decimal string, e.g. 12 becomes "12", and read back with getInt.
		NodeHelp.setAttribute("colCount", this.getColCount()+"", node);
		NodeHelp.setChildNode("jboClass",this.getJboClass(), node);
		NodeHelp.setChildNode("jboFrom",this.getJboFrom(), node);
		NodeHelp.setChildNode("jboWhere", this.getJboWhere(), node);
		NodeHelp.setChildNode("jboGroup", this.getJboGroup(), node);
		NodeHelp.setChildNode("jboOrder", this.getJboOrder(), node);
		NodeHelp.setChildNode("businessProcess", this.getBusinessProcess(), node);
		NodeHelp.setAttribute("exportFlag", this.getExportFlag(), node);
		NodeHelp.setChildNode("remark", this.getRemark(), node);
		NodeHelp.setAttribute("isValidate", this.isValidate()?"1":"0", node);
		List functionList=this.getFunctionList();

		// The functions and groups wrappers are omitted when empty; initByNode accepts their
		// absence as an empty list.
		if(functionList.size()>0){
			Node nodes=new Node("functions");
			for(int i=0;i<functionList.size();i++){
				nodes.addChild(((Function)functionList.get(i)).convertToNode());
			}
			node.addChild(nodes);			
		}
		
		// 分组节点
		List groupList=this.getGroupList();
		if(groupList.size()>0){
			Node nodes=new Node("groups");
			for(int i=0;i<groupList.size();i++){
				nodes.addChild(((Group)groupList.get(i)).convertToNode());
			}
			node.addChild(nodes);			
		}		
		return node;
	}
	
	/**
	 * Node节点转为模型
	 * @param nCatalog
	 */
	public void initByNode(Node nCatalog) {
		// doNo is set first because every Function and Group built below is constructed with
		// this.doNo.
		this.setDoNo(nCatalog.getAttributes().getAttribute("doNo").getString());
		this.setDoName(nCatalog.getAttributes().getAttribute("doName").getString());
		this.setDoType(nCatalog.getAttributes().getAttribute("doType").getString());
		this.setDoDescribe(nCatalog.getChild("doDescribe").getValue());
		this.setDoClass(nCatalog.getAttributes().getAttribute("doClass").getString());
		// isInuse and isValidate start as true in the fields, but after loading they are true only
		// when the attribute is exactly "1".
		this.setInuse("1".equals(nCatalog.getAttributes().getAttribute("isInuse").getString()));
		this.setColCount(nCatalog.getAttributes().getAttribute("colCount").getInt());
		this.setJboClass(nCatalog.getChild("jboClass").getValue());
		this.setJboFrom(nCatalog.getChild("jboFrom").getValue());
		this.setJboWhere(nCatalog.getChild("jboWhere").getValue());
		this.setJboGroup(nCatalog.getChild("jboGroup").getValue());
		this.setJboOrder(nCatalog.getChild("jboOrder").getValue());
		this.setBusinessProcess(nCatalog.getChild("businessProcess").getValue());
		this.setExportFlag(nCatalog.getAttributes().getAttribute("exportFlag").getString());
		this.setRemark(nCatalog.getChild("remark").getValue());
		this.setValidate("1".equals(nCatalog.getAttributes().getAttribute("isValidate").getString()));
		// Parsed functions and groups are appended to the existing lists, so loading into a
		// populated Catalog keeps the old entries.
		List functionList=this.getFunctionList();
		Node nodes=nCatalog.getChild("functions");
		if(nodes!=null){
			Iterator itr=nodes.getChildren("function").iterator();
			Node node;
			Function f;
			while(itr.hasNext()){
				node=(Node)itr.next();
				// Passes the field, not getDoNo(), so a null doNo is not turned into an empty
				// string here.
				f=new Function(this.doNo);
				f.initByNode(node);
				functionList.add(f);
			}	
		}	
		
		// 分组节点
		List groupList=this.getGroupList();
		nodes=nCatalog.getChild("groups");
		if(nodes!=null){
			Iterator itr=nodes.getChildren("group").iterator();
			Node node;
			Group group;
			while(itr.hasNext()){
				node=(Node)itr.next();
				group=new Group(this.doNo);
				group.initByNode(node);
				groupList.add(group);
			}
		}
	}

	/**
	 * Object.clone copies fields shallowly: once the lists exist, the clone shares functionList
	 * and groupList with this object, so editing one list changes both.
	 */
	public Object clone()throws CloneNotSupportedException{
		return super.clone();
	}
}
