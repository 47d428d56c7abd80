/*
 * Keeps a version string and a list of Skin entries and converts them to and from a Configuration
 * whose root carries a Version attribute and one skin child per entry.
 */
package com.velvora.studio.model.skin;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;
import com.velvora.studio.model.NodeHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SkinConfig extends BaseConfig {

	/**
	 * Default used until initModel reads the Version attribute or setVersion replaces it.
	 */
	private String version = "1.0.0.0";
	private List<Skin> skins;
	
	public SkinConfig(String storePath) throws AREException {
		super(storePath);
	}
	
	public String getVersion() {
		return version;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	public List<Skin> getSkins() {
		if(skins == null)
			skins = new ArrayList<Skin>();
		return skins;
	}
	
	public void initModel(Configuration conf) {
		// A null configuration leaves version and skins untouched, and a missing skin list returns
		// after the version is read.
		if(conf != null) {
			Node root = conf.getRootNode();
			version = root.getAttributes().getAttribute("Version").getString();
			List skinList = getSkins();
			List nodes = root.getChildren("skin");
			if(nodes == null)return;
			Iterator itr = nodes.iterator();
			while(itr.hasNext()) {
				Node node = (Node)itr.next();
				Skin skin = new Skin();
				skin.initByNode(node);
				skinList.add(skin);
			}
		}	
	}
	
	public Configuration toConfiguration() {
		Configuration  conf = new Configuration();
		Node root = new Node("SkinConfig");
		conf.setRootNode(root);
		NodeHelp.setAttribute("Version", getVersion(), root);
		List nodes = getSkins();
		// With no skins both branches return the same conf, whose root holds only the Version
		// attribute.
		if(nodes.size()>0){
			for(int i=0;i<nodes.size();i++){
				root.addChild(((Skin)nodes.get(i)).convertToNode());
			}
		}else{
			return conf;
		}
		return conf;
	}
}
