/*
 * Models the runtime configuration: a set of system properties and an ordered list of AreService
 * entries. toConfiguration writes a root "ARE" with the properties ahead of an "AREServices" child
 * holding one node per service, and initModel reads the same shape back, building each service
 * from a "Service" node. Both collections are created lazily by their getters, which
 * toConfiguration uses so that a model never loaded still saves.
 */
package com.velvora.studio.model.are;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.are.util.conf.Properties;
import com.velvora.studio.model.BaseConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AreConfig extends BaseConfig {
	
	private Properties systemProperties = null;

	private List areServices = null;
	
	public AreConfig(byte storeType, String storePath) throws AREException{
		super(storeType, storePath);
	}

	public AreConfig(String storePath) throws AREException{
		super(storePath);
	}

	public Configuration toConfiguration() {
		Configuration conf = new Configuration();
		Node root = new Node("ARE");
		conf.setRootNode(root);
		root.setPropertiesFirst(true);
		// Going through the getter means a model that was never opened still writes the two
		// default properties.
		root.setProperties(this.getSystemProperties());
		
		Node nServices = new Node("AREServices");
		root.addChild(nServices);
		Iterator services = this.getAreServices().iterator();
		while(services.hasNext()) {
			nServices.addChild(((AreService)services.next()).convertToNode());
		}

		return conf;
	}


	public void initModel(Configuration conf) {
		Node are = conf.getRootNode();
		// The loaded properties replace the current set, including any defaults made earlier by
		// getSystemProperties.
		this.systemProperties = are.getProperties();
		
		// Services are appended to whatever the list already holds; it is not cleared first.
		List areServices = this.getAreServices();
		Node nServices = are.getChild("AREServices");
		if(nServices != null){
			Iterator iServices = nServices.getChildren("Service").iterator();
			
			while(iServices.hasNext()){
				Node nService = (Node)iServices.next();
				AreService s = new AreService();
				s.initByNode(nService);
				areServices.add(s);
			}
		}
	}

	public Properties getSystemProperties() {
		if(systemProperties == null) {
			systemProperties = new Properties();
			// Defaults for a new model: APP_HOME is ".", and the messenger config path is given
			// relative to the {$ARE.APP_HOME} token.
			systemProperties.setCollectionXMLTag("SystemProperties");
			systemProperties.setPropertyXMLTag("Property");
			systemProperties.addProperty("APP_HOME", ".");
			systemProperties.addProperty("com.velvora.are.msg.config.file", "{$ARE.APP_HOME}/etc/messenger.properties");
			
		}
		return systemProperties;
	}

	public List getAreServices() {
		if(areServices == null) {
			areServices = new ArrayList();
		}
		return areServices;
	}
}
