/*
 * Describes one manager entry: an id, the manager class name, an optional description and a set of
 * properties. initByNode reads these from a "manager" node and convertToNode writes them back in
 * the same shape; JboClass refers to a manager only through the id string.
 */
package com.velvora.studio.model.jbo;

import com.velvora.are.util.conf.Attributes;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;

public class JboManager extends ConfigNode
{
	private String	id			= null;
	private String	describe	= null;
	private String	managerClass = null;

	public JboManager(String id)
	{
		super();
		this.id = id;
		getProperties().setCollectionXMLTag("managerProperties");
		nodeName = "manager";
	}

	public String getId()
	{
		return this.id == null?"":this.id;
	}

	public void setId(String managerId)
	{
		this.id = managerId;
	}

	public String getDescribe()
	{
		return describe;
	}

	public void setDescribe(String managerDescribe)
	{
		this.describe = managerDescribe;
	}
	
	

	/**
	 * @return the managerClass
	 */
	public String getManagerClass()
	{
		return managerClass == null?"":managerClass;
	}

	/**
	 * @param managerClass the managerClass to set
	 */
	public void setManagerClass(String managerClass)
	{
		this.managerClass = managerClass;
	}

	public void initByNode(Node node)
	{
		super.initByNode(node);
		Attributes attr = node.getAttributes();
		// Missing attributes fall back to "default" for the id and to a fixed implementation class
		// name for managerClass.
		setId(attr.getAttribute("id", "default").getString());
		setManagerClass(attr.getAttribute("managerClass", "com.velvora.are.jbo.impl.StateBizObject").getString());
		Node nDescribe = node.getChild("describe");
		if(nDescribe != null){
			setDescribe(nDescribe.getValue());
		}
		setProperties(node.getProperties());
	}

	public Node convertToNode()
	{
		Node node = super.convertToNode();

		Attributes attr = node.getAttributes();
		attr.addAttribute("id", getId());
		attr.addAttribute("managerClass", getManagerClass());
		// The describe child is written only when a description is set, matching its optional read
		// in initByNode.
		if(getDescribe()!=null){
			node.addChild(new Node("describe",getDescribe()));
		}
		return node;
	}
}
