/*
 * One service entry of the runtime configuration, converted to and from a "Service" node.
 * convertToNode puts id, enabled and initOnStart in attributes and the class, provider, version
 * and description in child elements; initByNode reads the same layout. Each of the two starts from
 * the ConfigNode superclass's own handling of the node. Both constructors set the node name and
 * the XML tags of the property collection, so a service built either way is written with the same
 * element names.
 */
package com.velvora.studio.model.are;

import com.velvora.are.lang.DataElement;
import com.velvora.are.util.conf.Attributes;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;

public class AreService extends ConfigNode{
	
	private String id;
	
	private String serviceClass;
	
	private boolean enabled = true;
	
	private boolean initOnStart = false;
	
	private String provider = "Velvora";
	
	private String version = "1.0";

	private String describe = "ARE Service";
	
	public AreService() {
		// "Service" is also the child name AreConfig.initModel selects, so changing it here stops
		// saved services from being reloaded.
		nodeName = "Service";
		getProperties().setCollectionXMLTag("Properties");
		getProperties().setPropertyXMLTag("Property");
	}
	
	public AreService(String serviceid) {
		nodeName = "Service";
		this.id = serviceid;
		getProperties().setCollectionXMLTag("Properties");
		getProperties().setPropertyXMLTag("Property");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServiceClass() {
		return serviceClass;
	}

	public void setServiceClass(String serviceClass) {
		this.serviceClass = serviceClass;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isInitOnStart() {
		return initOnStart;
	}

	public void setInitOnStart(boolean initOnStart) {
		this.initOnStart = initOnStart;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
	
	public void initByNode(Node node) {
		super.initByNode(node);
		Attributes attr = node.getAttributes();
		
		this.setId(attr.getAttribute("id").getString());
		// The second arguments "true" and "false" are the same values as the field defaults for
		// enabled and initOnStart.
		this.setEnabled(attr.getAttribute("enabled", "true").getBoolean());
		this.setInitOnStart(attr.getAttribute("initOnStart", "false").getBoolean());
		
		Node cn = null;
		// Each child overwrites its field only when present, so a node without Provider keeps
		// "Velvora" and one without Version keeps "1.0".
		if((cn = node.getChild("ServiceClass")) != null) this.setServiceClass(cn.getValue());
		if((cn = node.getChild("Provider")) != null) this.setProvider(cn.getValue());
		if((cn = node.getChild("Version")) != null) this.setVersion(cn.getValue());
		if((cn = node.getChild("Describe")) != null) this.setDescribe(cn.getValue());

	}
	
	public Node convertToNode() {
		Node service = super.convertToNode();
		Attributes attr = service.getAttributes();
		
		attr.addAttribute("id", this.getId());
		// The booleans go in as DataElement values, which initByNode turns back into fields with
		// getBoolean.
		attr.addAttribute(DataElement.valueOf("enabled", this.isEnabled()));
		attr.addAttribute(DataElement.valueOf("initOnStart", this.isInitOnStart()));

		// All four children are written on every call, even when serviceClass was never set.
		service.addChild(new Node("ServiceClass", this.getServiceClass()));
		service.addChild(new Node("Provider", this.getProvider()));
		service.addChild(new Node("Version", this.getVersion()));
		service.addChild(new Node("Describe", this.getDescribe()));
		
		return service;
	}
}
