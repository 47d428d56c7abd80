/*
 * Holds the settings of one column keyed by a doNo, and copies them to and from a configuration
 * Node tree. initByNode fills every field from a node's attributes and child elements, then builds
 * the ColEvent and ColValidate objects nested under colevents and colvalidates. convertToNode
 * writes the same names back, so the two methods must be changed together when a property is added
 * or renamed. Both methods reach the nested lists through their lazy getters, which hand the same
 * list instances to callers.
 */
package com.velvora.studio.model.dw;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.NodeHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DW语法类
 *
 */
public class Library{
	/**
	 * Set only by the constructor and has no setter; it is passed into every ColEvent and
	 * ColValidate built in initByNode.
	 */
	private String doNo;
	private String colIndex;//字段序号
	private String sortNo;
	/**
	 * Serialized as the isInuse attribute with the text "1" or "0".
	 */
	private boolean inuse = true;//是否生效
	
	//基本属性
	private String colTableName = "";//字段所属表
	/**
	 * These declared defaults hold only until initByNode runs, which overwrites every field except
	 * doNo and the two lists with whatever the node holds.
	 */
	private String colActualName = "";//字段实际名称
	private String colName = "";
	private String colType = "String";
	private String colDefaultValue;//默认值
	private String colHeader = "";//字段表头
	private String colUnit = "";//字段单位
	private String colColumnType = "1";//字段类型
	private String colEditStyle = "Text";//数据窗口编辑类型
	private String colCheckFormat = "1";//校验格式
	private String colAlign = "1";//数据窗口对齐方式
	private String colEditSourceType;//数据窗口编辑数据源类型
	private String colEditSource;//编辑数据源
	private String colHtmlStyle;//数据窗口编辑控件定制html语句
	/**
	 * Read with Integer.parseInt, so the colLimit child must hold plain integer text.
	 */
	private int colLimit = 0;//数据窗口编辑输入控件的长度限制
	
	//扩展属性
	private boolean colVisible = true;
	private boolean colReadonly = false;
	private boolean colRequired = false;
	private boolean colSortable = false;//是否排序
	private boolean filter = false;
	/**
	 * Parsed the same way as colLimit, from the colSpan child.
	 */
	private int colSpan = 0;
	private boolean autoComplete = false;
	private String groupId = "";
	private String colFilterrefId = "";
	private boolean audit = false;
	
	/**
	 * special for select col
	 */
	private String colFilterAttrs = "";
	
	/**
	 * Both lists start null and are created on first use by their getters, so other code should
	 * reach them through the getters rather than the fields.
	 */
	private List<ColEvent> colEventList;
	private List<ColValidate> colValidateList;
	
	
	/**
	 * Every other field starts at its declared default, and doNo cannot be changed afterwards.
	 */
	public Library(String doNo) {
		this.doNo = doNo;
	}
	/**
	 * The getters for colIndex, sortNo, colTableName, colActualName, colName, colType and
	 * colHeader turn null into "", so convertToNode never writes a null attribute. The remaining
	 * getters return the raw field, which may be null.
	 */
	public String getColIndex() {
		return colIndex == null ? "" :colIndex;
	}
	public void setColIndex(String colIndex) {
		this.colIndex = colIndex;
	}
	public String getSortNo() {
		return sortNo == null ? "" : sortNo;
	}
	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
	public boolean isInuse() {
		return inuse;
	}
	public void setInuse(boolean inuse) {
		this.inuse = inuse;
	}
	public String getColTableName() {
		return colTableName == null ? "" : colTableName;
	}
	public void setColTableName(String colTableName) {
		this.colTableName = colTableName;
	}
	public String getColActualName() {
		return colActualName == null ? "" : colActualName;
	}
	public void setColActualName(String colActualName) {
		this.colActualName = colActualName;
	}
	public String getColName() {
		return colName == null ? "" : colName;
	}
	public void setColName(String colName) {
		this.colName = colName;
	}
	public String getColType() {
		return colType == null ? "" : colType;
	}
	public void setColType(String colType) {
		this.colType = colType;
	}
	/**
	 * Has no declared default, so it stays null until it is set or read from a node.
	 */
	public String getColDefaultValue() {
		return colDefaultValue;
	}
	public void setColDefaultValue(String colDefaultValue) {
		this.colDefaultValue = colDefaultValue;
	}
	public String getColHeader() {
		return colHeader == null ? "" : colHeader;
	}
	public void setColHeader(String colHeader) {
		this.colHeader = colHeader;
	}
	public String getColUnit() {
		return colUnit;
	}
	public void setColUnit(String colUnit) {
		this.colUnit = colUnit;
	}
	public String getColColumnType() {
		return colColumnType;
	}
	public void setColColumnType(String colColumnType) {
		this.colColumnType = colColumnType;
	}
	public String getColEditStyle() {
		return colEditStyle;
	}
	public void setColEditStyle(String colEditStyle) {
		this.colEditStyle = colEditStyle;
	}
	public String getColCheckFormat() {
		return colCheckFormat;
	}
	public void setColCheckFormat(String colCheckFormat) {
		this.colCheckFormat = colCheckFormat;
	}
	public String getColAlign() {
		return colAlign;
	}
	public void setColAlign(String colAlign) {
		this.colAlign = colAlign;
	}
	public String getColEditSourceType() {
		return colEditSourceType;
	}
	public void setColEditSourceType(String colEditSourceType) {
		this.colEditSourceType = colEditSourceType;
	}
	public String getColEditSource() {
		return colEditSource;
	}
	public void setColEditSource(String colEditSource) {
		this.colEditSource = colEditSource;
	}
	public String getColHtmlStyle() {
		return colHtmlStyle;
	}
	public void setColHtmlStyle(String colHtmlStyle) {
		this.colHtmlStyle = colHtmlStyle;
	}
	public int getColLimit() {
		return colLimit;
	}
	public void setColLimit(int colLimit) {
		this.colLimit = colLimit;
	}
	public boolean isColVisible() {
		return colVisible;
	}
	public void setColVisible(boolean colVisible) {
		this.colVisible = colVisible;
	}
	public boolean isColReadonly() {
		return colReadonly;
	}
	public void setColReadonly(boolean colReadonly) {
		this.colReadonly = colReadonly;
	}
	public boolean isColRequired() {
		return colRequired;
	}
	public void setColRequired(boolean colRequired) {
		this.colRequired = colRequired;
	}
	public boolean isColSortable() {
		return colSortable;
	}
	public void setColSortable(boolean colSortable) {
		this.colSortable = colSortable;
	}
	public boolean isFilter() {
		return filter;
	}
	public void setFilter(boolean filter) {
		this.filter = filter;
	}
	public int getColSpan() {
		return colSpan;
	}
	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}
	public boolean isAutoComplete() {
		return autoComplete;
	}
	public void setAutoComplete(boolean autoComplete) {
		this.autoComplete = autoComplete;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getColFilterrefId() {
		return colFilterrefId;
	}
	public void setColFilterrefId(String colFilterrefId) {
		this.colFilterrefId = colFilterrefId;
	}
	public boolean isAudit() {
		return audit;
	}
	public void setAudit(boolean audit) {
		this.audit = audit;
	}
	public String getColFilterAttrs() {
		return colFilterAttrs;
	}
	public void setColFilterAttrs(String colFilterAttrs) {
		this.colFilterAttrs = colFilterAttrs;
	}
	public String getDoNo() {
		return doNo;
	}
	/**
	 * Returns the live list, not a copy. Items a caller adds are written out by convertToNode, and
	 * initByNode appends to this same list.
	 */
	public List<ColEvent> getColEventList() {
		if (colEventList == null) {
			colEventList = new ArrayList<ColEvent>();
		}
		return colEventList;
	}
	public List<ColValidate> getColValidateList() {
		if (colValidateList == null) {
			colValidateList = new ArrayList<ColValidate>();
		}
		return colValidateList;
	}
	
	/**
	 * Expects a library node shaped like the output of convertToNode: eight values come from
	 * attributes and the rest from child elements. Only the colevents and colvalidates wrappers
	 * are checked for absence; every scalar child and attribute is read directly.
	 */
	public void initByNode(Node node){
		// A flag is true only for the exact text "1"; "0", "true", an empty value or null all give
		// false.
		audit = "1".equals(node.getChild("isAudit").getValue());//是否审计字段,1：是0:否
		autoComplete = "1".equals(node.getChild("isAutoComplete").getValue());
		colActualName = node.getAttributes().getAttribute("colActualName").getString();
		colAlign = node.getChild("colAlign").getValue();
		colCheckFormat = node.getChild("colCheckFormat").getValue();//数据窗口校验格式
		colColumnType = node.getChild("colColumnType").getValue();//字段类型
		colDefaultValue = node.getChild("colDefaultValue").getValue();
		colEditSource = node.getChild("colEditSource").getValue();
		colEditSourceType = node.getChild("colEditSourceType").getValue();//数据窗口编辑数据源类型
		colEditStyle = node.getChild("colEditStyle").getValue();//数据窗口编辑类型
		colFilterAttrs = node.getChild("colFilterAttrs").getValue();
		colFilterrefId = node.getChild("colFilterrefId").getValue();
		colHeader = node.getAttributes().getAttribute("colHeader").getString();//字段表头
		colHtmlStyle = node.getChild("colHtmlStyle").getValue();
		colIndex = node.getAttributes().getAttribute("colIndex").getString();//字段位置
		// Integer.parseInt throws NumberFormatException for empty, non-numeric or out-of-range
		// text. That stops the load partway, with the fields read before it already overwritten.
		colLimit = Integer.parseInt(node.getChild("colLimit").getValue()); //数据窗口编辑输入控件的长度限制
		// colName must be assigned before the loops below, because each ColEvent and ColValidate
		// is constructed with it.
		colName = node.getAttributes().getAttribute("colName").getString();
		colReadonly = "1".equals(node.getChild("colReadonly").getValue());
		colRequired = "1".equals(node.getChild("colRequired").getValue());
		colSortable = "1".equals(node.getChild("colSortable").getValue());//字段是否可以排序
		colSpan = Integer.parseInt(node.getChild("colSpan").getValue());
		colTableName = node.getAttributes().getAttribute("colTableName").getString();//字段所属表
		colType = node.getAttributes().getAttribute("colType").getString();//字段类型
		colUnit = node.getChild("colUnit").getValue();//字段单位
		colVisible = "1".equals(node.getChild("colVisible").getValue());
		filter = "1".equals(node.getChild("isFilter").getValue());//是否过滤字段 1：是0：否	
		groupId = node.getChild("groupId").getValue();
		inuse = "1".equals(node.getAttributes().getAttribute("isInuse").getString());
		sortNo = node.getAttributes().getAttribute("sortNo").getString();
		
		// Events are appended to whatever the list already holds, so calling initByNode twice on
		// one object doubles every event and validation.
		List<ColEvent> coleventList = getColEventList();
		Node nodes = node.getChild("colevents");
		if (nodes != null) {
			List children = nodes.getChildren("colevent");
			for (Iterator itr = children.iterator(); itr.hasNext();) {
				Node cnode = (Node) itr.next();
				// Each event carries this column's doNo and colName, then parses its own settings
				// from its colevent element.
				ColEvent colevent = new ColEvent(doNo, colName);
				colevent.initByNode(cnode);
				coleventList.add(colevent );
			}
		}
		List<ColValidate> colvalidateList = getColValidateList();
		Node nodes2 = node.getChild("colvalidates");
		if (nodes2 != null) {
			List children = nodes2.getChildren("colvalidate");
			for (Iterator itr = children.iterator(); itr.hasNext();) {
				Node cnode = (Node) itr.next();
				ColValidate colvalidate = new ColValidate(doNo, colName);
				colvalidate.initByNode(cnode);
				colvalidateList.add(colvalidate );
			}
		}
	}
	
	/**
	 * Produces a library element whose attribute/child split matches initByNode. Attribute values
	 * go through the null-safe getters, while child values are passed as raw fields. A null
	 * colDefaultValue or colEditSource therefore reaches NodeHelp.setChildNode unchanged.
	 */
	public Node convertToNode(){
		Node node = new Node("library");
		
		NodeHelp.setChildNode("isAudit", audit, node);
		NodeHelp.setChildNode("isAutoComplete", autoComplete, node);
		NodeHelp.setAttribute("colActualName", getColActualName(), node);
		NodeHelp.setChildNode("colAlign", colAlign, node);
		NodeHelp.setChildNode("colCheckFormat", colCheckFormat, node);
		NodeHelp.setChildNode("colColumnType", colColumnType, node);
		NodeHelp.setChildNode("colDefaultValue", colDefaultValue, node);
		NodeHelp.setChildNode("colEditSource", colEditSource, node);
		NodeHelp.setChildNode("colEditSourceType", colEditSourceType, node);
		NodeHelp.setChildNode("colEditStyle", colEditStyle, node);
		NodeHelp.setChildNode("colFilterAttrs", colFilterAttrs, node);
		NodeHelp.setChildNode("colFilterrefId", colFilterrefId, node);
		NodeHelp.setAttribute("colHeader", getColHeader(), node);
		NodeHelp.setChildNode("colHtmlStyle", colHtmlStyle, node);
		NodeHelp.setAttribute("colIndex", getColIndex(), node);
		NodeHelp.setChildNode("colLimit", colLimit, node);
		NodeHelp.setAttribute("colName", getColName(), node);
		NodeHelp.setChildNode("colReadonly", colReadonly, node);
		NodeHelp.setChildNode("colRequired", colRequired, node);
		NodeHelp.setChildNode("colSortable", colSortable, node);
		NodeHelp.setChildNode("colSpan", colSpan, node);
		NodeHelp.setAttribute("colTableName", getColTableName(), node);
		NodeHelp.setAttribute("colType", getColType(), node);
		NodeHelp.setChildNode("colUnit", colUnit, node);
		NodeHelp.setChildNode("colVisible", colVisible, node);
		NodeHelp.setChildNode("isFilter", filter, node);
		NodeHelp.setChildNode("groupId", groupId, node);
		// Writes "1" or "0" explicitly so that initByNode's "1".equals check reads it back; for
		// example, inuse false becomes "0" and loads back as false.
		NodeHelp.setAttribute("isInuse", isInuse() ? "1" : "0", node);
		NodeHelp.setAttribute("sortNo", getSortNo(), node);
		
		List<ColEvent> coleventList = getColEventList();
		// The colevents wrapper is left out when the list is empty. initByNode then finds no
		// wrapper and leaves the list empty, so the round trip stays consistent.
		if (coleventList.size() > 0) {
			Node nodes = new Node("colevents");
			for (int i = 0; i < coleventList.size(); i++) {
				Node cnode = coleventList.get(i).convertToNode();
				nodes.addChild(cnode);
			}
			node.addChild(nodes);
		}
		
		List<ColValidate> colvalidateList = getColValidateList();
		// The same empty-list rule applies to the colvalidates wrapper.
		if (colvalidateList.size() > 0) {
			Node nodes = new Node("colvalidates");
			for (int i = 0; i < colvalidateList.size(); i++) {
				Node cnode = colvalidateList.get(i).convertToNode();
				nodes.addChild(cnode);
			}
			node.addChild(nodes);
		}
		
		return node;
	}
}
