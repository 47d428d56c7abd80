package com.velvora.studio.model.dw;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.NodeHelp;

/**
 * 数据构件字段事件类
 * 配置结构：<br>
 * <pre>
 * &lt;colevent&gt;
 *    &lt;script&gt;&lt;/script&gt;
 * &lt;/colevent&gt;
 * </pre>
 */
public class ColEvent {
	// 事件event 
	private String doNo,colName,event = "onClick";
	// 事件script text
	private String script = "";
    // 构件状态
	private boolean inuse = true;
	// onClickEvent专用字段
	private String eventParams = "";

	/**
	 * doNo and colName come only from this constructor and setColName; initByNode and
	 * convertToNode never read or write them, so the owner must supply them.
	 */
	public ColEvent(String doNo,String colName) {
		super();
		this.doNo=doNo;
		this.colName=colName;
	}
	
	public String getDoNo() {
		return doNo;
	}

	public String getColName() {
		return colName;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}

	/**
	 * @return Returns the Event.
	 */
	public String getEvent() {
		// Defaults to "onClick" until set; a null set later reads back as an empty string.
		return event==null?"":event;
	}

	/**
	 * @param Event The Event to set.
	 */
	public void setEvent(String event) {
		this.event = event;
	}

	/**
	 * @return Returns the script.
	 */
	public String getScript() {
		return script;
	}

	/**
	 * @param script The script to set.
	 */
	public void setScript(String script) {
		this.script = script;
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
	 * @return Returns the eventParams.
	 */
	public String getEventParams() {
		return eventParams == null? "": eventParams;
	}

	/**
	 * @param eventParams The eventParams to set.
	 */
	public void setEventParams(String eventParams) {
		this.eventParams = eventParams;
	}

	/**
	 * 由配置节点初始化属性
	 * @param node
	 */
	public void initByNode(Node node){
		this.setEvent(node.getAttributes().getAttribute("event").getString());
		this.setScript(node.getChild("script").getValue());
		// isInuse is true only when the stored value is exactly "1", even though the field starts
		// as true.
		this.setInuse("1".equals(node.getAttributes().getAttribute("isInuse").getString()));
		this.setEventParams(node.getAttributes().getAttribute("eventParams").getString());
	}
	

	/**
	 * 转换为配置节点，则全属性条目
	 * @return
	 */
	public Node convertToNode(){
		Node node=new Node("colevent");
		NodeHelp.setAttribute("event",this.getEvent(), node);
		NodeHelp.setChildNode("script",this.getScript(), node);
		NodeHelp.setAttribute("isInuse", this.isInuse()?"1":"0", node);
		NodeHelp.setAttribute("eventParams",this.getEventParams(), node);

		return node;
	}
}
