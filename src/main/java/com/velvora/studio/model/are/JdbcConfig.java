/*
 * Holds the list of JDBC resource definitions and maps it to a tree with root "databaseConfig", a
 * "resources" child and one "resource" node per entry, each produced or read by JdbcResource
 * itself. Loading appends to the current list in document order.
 */
package com.velvora.studio.model.are;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JdbcConfig extends BaseConfig{

	private List jdbcResources = null;

	public JdbcConfig(byte storeType, String storePath) throws AREException{
		super(storeType, storePath);
	}

	public JdbcConfig(String storePath) throws AREException{
		super(storePath);
	}


	public Configuration toConfiguration() {
		Configuration conf = new Configuration();
		Node root = new Node("databaseConfig");
		conf.setRootNode(root);
		root.setPropertiesFirst(true);

		Node nResources = new Node("resources");
		root.addChild(nResources);
		Iterator resources = getJdbcResources().iterator();
		while(resources.hasNext()) {
			nResources.addChild(((JdbcResource)resources.next()).convertToNode());
		}

		return conf;
	}

	public void initModel(Configuration conf) {
		Node root = conf.getRootNode();
		List resources = this.getJdbcResources();
		Node nResources = root.getChild("resources");
		if(nResources != null){
			Iterator iResources = nResources.getChildren("resource").iterator();
			
			while(iResources.hasNext()){
				Node nResource = (Node)iResources.next();
				// The resource is first named from the node's name attribute; initByNode then
				// reads that attribute again together with the rest.
				JdbcResource r = new JdbcResource(nResource.getAttributes().getAttribute("name").getString());
				r.initByNode(nResource);
				resources.add(r);
			}
		}
	}

	/**
	 * Created on first use, so toConfiguration on a never-loaded model writes an empty "resources"
	 * element.
	 */
	public List getJdbcResources() {
		if(jdbcResources == null) {
			jdbcResources = new ArrayList();
		}
		return jdbcResources;
	}
}
