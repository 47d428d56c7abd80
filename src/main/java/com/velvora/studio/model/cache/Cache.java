/*
 * Holds one cache entry, made of a name and a load class, and converts it to and from a "cache"
 * configuration node that CacheConfig reads and writes.
 */
package com.velvora.studio.model.cache;

import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.ConfigNode;
import com.velvora.studio.model.NodeHelp;

public class Cache extends ConfigNode {
	
	private String name;//缓存名称
	private String loadClass;//缓存对象
	public String getName() {
		return name==null?"":name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLoadClass() {
		return loadClass==null?"":loadClass;
	}
	public void setLoadClass(String loadClass) {
		this.loadClass = loadClass;
	}
	
	public void initByNode(Node node) {
		this.setName(node.getAttributes().getAttribute("name").getString());
		this.setLoadClass(node.getAttributes().getAttribute("loadClass").getString());
	}
	
	/**
	 * Getters turn null fields into empty strings, so this node never receives a null attribute
	 * value.
	 */
	public Node convertToNode(){
		Node node = new Node("cache");
		NodeHelp.setAttribute("name", this.getName(), node);
		NodeHelp.setAttribute("loadClass", this.getLoadClass(), node);
		return node;
	}

}
