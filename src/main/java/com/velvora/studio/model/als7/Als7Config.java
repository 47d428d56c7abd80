/*
 * Holds a name, a version string and free-form key/value settings, and maps them to a tree whose
 * root "Domain" carries the first two as attributes and each setting as a child element named by
 * its key. initModel reads that same shape back into the fields and the table.
 */
package com.velvora.studio.model.als7;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;
import com.velvora.studio.model.NodeHelp;

import java.util.Iterator;
import java.util.Properties;

public class Als7Config extends BaseConfig{
	
	private String configurationVersion = "1.0.0.0";
	
	private String name = "am@rBank";
	
	//配置项
	private Properties properties = new Properties(); 

	public Als7Config(String storePath) throws AREException {
		super(storePath);
	}

	public String getConfigurationVersion() {
		return configurationVersion == null ? "1.0.0.0" : configurationVersion;
	}

	public void setConfigurationVersion(String configurationVersion) {
		this.configurationVersion = configurationVersion;
	}

	public String getName() {
		return name == null ? "am@rBank" : name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public Properties getProp() {
		return properties;
	}

	@Override
	public Configuration toConfiguration() {
		Configuration conf = new Configuration();
		Node root = new Node("Domain");
		conf.setRootNode(root);
		NodeHelp.setAttribute("ConfigurationVersion", getConfigurationVersion(), root);
		NodeHelp.setAttribute("Name", getName(), root);
		// Properties is a hash table, so children are written in hash order, not in the order the
		// keys were added.
		Iterator iterator = properties.keySet().iterator();
		while(iterator.hasNext()){
			Object key = iterator.next();
			Object value = properties.get(key);
			if(key == null || key.equals("")) continue;
			if(value == null) value = "";
			
			NodeHelp.setChildNode(key.toString(), properties.get(key).toString(), root);
		}
		return conf;
	}

	@Override
	public void initModel(Configuration conf) {
		if(conf == null) return;
		Node node = conf.getRootNode();
		this.configurationVersion = node.getAttributes().getAttribute("ConfigurationVersion").getString();
		this.name = node.getAttributes().getAttribute("Name").getString();
		// Entries are put into the existing table, so a child whose name matches a current key
		// replaces its value while other keys stay.
		for(int i = 0; i < node.getChildren().size(); i++){
			String name = node.getChild(i).getName();
			String value = node.getChild(i).getValue();
			if(name == null || name.equals("")) continue;
			if(value == null) value = "";
			properties.put(name, value);
		}
	}
}
