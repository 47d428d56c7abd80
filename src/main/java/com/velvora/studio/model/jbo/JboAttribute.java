package com.velvora.studio.model.jbo;

import com.velvora.are.lang.DataElement;
import com.velvora.are.sql.SQLConstants;
import com.velvora.are.util.conf.Attributes;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;

/**
 * Model of one "attribute" element. The label falls back to the name, and scale is kept only for
 * type code 4.
 */
public class JboAttribute extends ConfigNode
{
	private String name;//属性名称
	private String label;//属性名称
	private byte type; //属性类型：字符类型、整数类型、数值类型、日期类型、二进制类型
	private int length = 20;//长度
	private int scale = 2;//精度
	private boolean keyAttribute = false;
	private boolean briefAttribute = false;
	
	public JboAttribute(String name){
		type = 0;
		this.name = name;
		nodeName = "attribute";
	}
	
	public JboAttribute(String name,byte type)
	{
		this.name = name;
		this.type = type;
		nodeName = "attribute";
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name==null?"":name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType(byte type)
	{
		this.type = type;
	}

	/**
	 * @return the label
	 */
	public String getLabel()
	{
		// An unset label reads as the name, so convertToNode writes the name as the label.
		return label==null?name:label;
	}

	/**
	 * @param label the label to set
	 */
	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * @return the type
	 */
	public byte getType()
	{
		return type;
	}

	/**
	 * @return the length
	 */
	public int getLength()
	{
		return length;
	}

	/**
	 * @param length the length to set
	 */
	public void setLength(int length)
	{
		this.length = length;
	}

	/**
	 * @return the scale
	 */
	public int getScale()
	{
		return scale;
	}

	/**
	 * @param scale the scale to set
	 */
	public void setScale(int scale)
	{
		this.scale = scale;
	}

	/**
	 * @return the keyAttribute
	 */
	public boolean isKeyAttribute()
	{
		return keyAttribute;
	}

	/**
	 * @param keyAttribute the keyAttribute to set
	 */
	public void setKeyAttribute(boolean keyAttribute)
	{
		this.keyAttribute = keyAttribute;
	}

	/**
	 * @return the briefAttribute
	 */
	public boolean isBriefAttribute()
	{
		return briefAttribute;
	}

	/**
	 * @param briefAttribute the briefAttribute to set
	 */
	public void setBriefAttribute(boolean briefAttribute)
	{
		this.briefAttribute = briefAttribute;
	}

	
	public void initByNode(Node node)
	{
		// The base state is read first. Properties are set last, from the same node.
		super.initByNode(node);
		Attributes attr = node.getAttributes();
		// "attribute" is passed as the fallback name, and null as the fallback label, so getLabel
		// then yields the name.
		setName(attr.getAttribute("name", "attribute").getString());
		setLabel(attr.getAttribute("label", null).getString());
		setType(SQLConstants.getBaseDataType(attr.getAttribute("type", "STRING").getString()));
		setLength(attr.getAttribute("length","20").getInt());
		// Scale is read only for type code 4. Other types keep the default of 2.
		if(getType()==4 ){
			setScale(attr.getAttribute("scale", "2").getInt());
		}
		setProperties(node.getProperties());
	}
	
	public Node convertToNode(){
		Node node = super.convertToNode();
		Attributes attr = node.getAttributes();
		attr.addAttribute("name", getName());
		attr.addAttribute("label", getLabel());
		attr.addAttribute("type", SQLConstants.getBaseDataTypeName(getType()));
		attr.addAttribute(DataElement.valueOf("length", getLength()));
		// Written only for type code 4, matching initByNode, so a read-then-write round trip emits
		// the same attribute set.
		if(getType()== 4){
			attr.addAttribute(DataElement.valueOf("scale", getScale()));
		}
		return node;
	}
	
}
