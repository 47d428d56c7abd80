/*
 * Plain holder for one target of a task: name, describe and enabled strings, lazily created lists
 * of execute units and routes, and an extension properties object. It does not convert itself;
 * TaskConfig reads and writes all of it.
 */
package com.velvora.studio.model.task;

import com.velvora.are.util.conf.Properties;

import java.util.ArrayList;
import java.util.List;

public class Target{
	private String name = "";
	private String describe = "";
	private String enabled = "";
	private List<ExecuteUnit> executeUnits;
	private List<RouteTable> routeTables;
	/**
	 * Public so TaskConfig can assign the node's properties directly; if that leaves it null,
	 * getProperties creates an empty one later.
	 */
	public Properties properties = null;
	
	public Target(String name,String describe,String enabled){
		this.name = name;
		this.describe = describe;
		this.enabled = enabled;
	}
	public String getName() {
		return name==null? "":name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescribe() {
		return describe==null? "":describe;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public String getEnabled() {
		return enabled==null? "":enabled;
	}
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	public List<ExecuteUnit> getExecuteUnits() {
		if(executeUnits == null)
			executeUnits = new ArrayList();
		return executeUnits;
	}
	public List<RouteTable> getRouteTables() {
		if(routeTables == null)
			routeTables = new ArrayList();
		return routeTables;
	}
	public Properties getProperties() {
		// The two tags are set only on objects created here, not on ones assigned through
		// setProperties or the public field.
		if (properties == null) {
			properties = new Properties();
			properties.setCollectionXMLTag("extendProperties");
			properties.setPropertyXMLTag("property");
		}
		return properties;
	}
	public void setProperties(Properties properties) {
		this.properties = properties;
	}
}
