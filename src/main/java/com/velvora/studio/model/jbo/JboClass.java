/*
 * Models one class entry of the jbo configuration: a name and label, an ordered list of
 * JboAttribute objects, a manager id and a set of properties. initByNode fills it from a "class"
 * node and convertToNode writes the same shape back, so the two must keep using matching element
 * and attribute names. Key and brief flags live on each attribute, but in the node they travel as
 * comma-separated name lists on the class element, which initByNode resolves only after it has
 * rebuilt the attribute list.
 */
package com.velvora.studio.model.jbo;

import com.velvora.are.lang.DataElement;
import com.velvora.are.lang.StringX;
import com.velvora.are.util.conf.Attributes;
import com.velvora.are.util.conf.Node;
import com.velvora.are.util.conf.Properties;
import com.velvora.studio.model.ConfigNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JboClass extends ConfigNode
{
	private String name;
	private String label;
	/**
	 * Holds only JboAttribute objects and is created lazily by getAttributes, so read it through
	 * that method rather than the field.
	 */
	private List attributes;
	private String managerId;

	public JboClass(String name)
	{
		this.name = name;
		this.label = name;
		
		// Uses the same collection tag that JboManager gives its properties, since these
		// properties are written under the manager child.
		getProperties().setCollectionXMLTag("managerProperties");
		nodeName = "class";
	}
	
	public JboClass(String name,String label)
	{
		this.name = name;
		this.label = label;
		
		getProperties().setCollectionXMLTag("managerProperties");
		nodeName = "class";
	}
	

	/**
	 * @return the className
	 */
	final public String getName()
	{
		return this.name == null?"":this.name;
	}
	
	public void setName(String className)
	{
		this.name=className;
	}

	public final String getLabel()
	{
		return label==null?"":label;
	}

	public final void setLabel(String classLabel)
	{
		label = classLabel;
	}

	public List getAttributes()
	{
		if(attributes == null)
			attributes = new ArrayList();
		return attributes;
	}

	
	public String getManagerId(){
		return managerId;
	}
	
	public void setManagerId(String managerId){
		this.managerId = managerId;
	}

	/**
	 * Joins the names of key attributes with commas in list order, so attributes id (key), name
	 * and code (key) give "id,code"; returns null rather than an empty string when none is marked.
	 */
	public String getKeyAttributes(){
		StringBuffer ka = new StringBuffer();
		JboAttribute e;
		Iterator it = getAttributes().iterator();
		while(it.hasNext()){
			e = (JboAttribute)it.next();
			if(e.isKeyAttribute()){
				if(ka.length()>0){
					ka.append(",");
				}
				ka.append(e.getName());
			}
		}
		return ka.length()<1?null:ka.toString();
	}
	
	
	public String getBriefAttributes(){
		StringBuffer ba = new StringBuffer();
		JboAttribute e;
		Iterator it = getAttributes().iterator();
		while(it.hasNext()){
			e = (JboAttribute)it.next();
			if(e.isBriefAttribute()){
				if(ba.length()>0){
					ba.append(",");
				}
				ba.append(e.getName());
			}
		}
		return ba.length()<1?null:ba.toString();
	}
	
	/**
	 * A name that matches no attribute is ignored silently, because getAttribute returns null for
	 * it.
	 */
	public void setKeyAttribute(String attribute,boolean key){
		JboAttribute a = getAttribute(attribute);
		if(a!=null){
			a.setKeyAttribute(key);
		}
	}
	
	public void setBriefAttribute(String attribute,boolean brief){
		JboAttribute a = getAttribute(attribute);
		if(a!=null){
			a.setBriefAttribute(brief);
		}
	}
	
	/**
	 * Compares names ignoring case and returns the first hit, so "ID" finds an attribute named
	 * "id"; returns null when the list was never created or nothing matches.
	 */
	public JboAttribute getAttribute(String name){
		JboAttribute a = null,ja;
		if(attributes == null){
			return null;
		}
		for(int i=0;i<attributes.size();i++){
			ja = (JboAttribute)attributes.get(i);
			if(ja.getName().equalsIgnoreCase(name)){
				a = ja;
				break;
			}
		}
		return a;
	}
	
	public void initByNode(Node node)
	{
		super.initByNode(node);
		// Cleared first so the manager id and properties from an earlier init do not survive when
		// the node has no manager child.
		getProperties().clear();
		setManagerId(null);
		
		// Same list object as the field; it is cleared below and refilled in node order.
		List attributes = getAttributes();
		Attributes attr = node.getAttributes();
		setName(attr.getAttribute("name", null).getString());
		setLabel(attr.getAttribute("label", null).getString());
		
		
		Node nAttributes = node.getChild("attributes");
		attributes.clear();
		if(nAttributes != null){
			JboAttribute a;
			Node n;
			List ca = nAttributes.getChildren("attribute");
			for(int i=0;i<ca.size();i++){
				n = (Node)ca.get(i);
				// An element without a name attribute gets the name "attribute" here; initByNode
				// on the new object then reads the rest of the element.
				a = new JboAttribute(n.getAttributes().getAttribute("name", "attribute").getString());
				a.initByNode(n);
				attributes.add(a);
			}
		}

		// Must run after the attribute list is rebuilt, because setKeyAttribute looks the names up
		// in it; a value such as "id, code" is split on commas and trimmed, marking id and code as
		// key attributes.
		DataElement ka = attr.getAttribute("keyAttributes");
		if(!StringX.isSpace(ka)){
			String[] a = ka.getString().split(",");
			for(int i=0;i<a.length;i++){
				setKeyAttribute(StringX.trimAll(a[i]), true);
			}
		}
		
		DataElement ba = attr.getAttribute("briefAttributes");
		if(!StringX.isSpace(ba)){
			String[] a = ba.getString().split(",");
			for(int i=0;i<a.length;i++){
				setBriefAttribute(StringX.trimAll(a[i]), true);
			}
		}

		// The optional manager child supplies both the manager id and this class's properties.
		Node mn = node.getChild("manager");
		if(mn!=null){
			setManagerId(mn.getAttributes().getAttribute("id", null).getString());
			setProperties(mn.getProperties());
		}
	}

	public Node convertToNode()
	{
		Node node,nAttributes,nManager;
		Attributes attr;
		node = super.convertToNode();
		// Fresh empty properties keep this class's own properties off the class element; they are
		// written under the manager child instead.
		node.setProperties(new Properties());
		
		attr = node.getAttributes();
		attr.addAttribute("name", getName());
		if(getLabel()!=null){
			attr.addAttribute("label", getLabel());
		}
		
		String a=null;
		if((a=getKeyAttributes()) != null){
			attr.addAttribute("keyAttributes", a);
		}
		
		if((a=getBriefAttributes()) !=null){
			attr.addAttribute("briefAttributes", a);
		}
		
		nAttributes = new Node("attributes");
		List attributes = getAttributes();
		for(int i=0;i<attributes.size();i++){
			nAttributes.addChild(((JboAttribute)attributes.get(i)).convertToNode());
		}
		node.addChild(nAttributes);
		// The manager child is written only when there is an id or at least one property;
		// otherwise initByNode on the result leaves the id null and the properties empty.
		if(getManagerId() != null ||getProperties().size()>0){
			nManager = new Node("manager");
			if(getManagerId() != null){
				nManager.getAttributes().addAttribute("id", getManagerId());
			}
			nManager.setProperties(getProperties());
			node.addChild(nManager);
		}
		return node;
	}
}
