/*
 * Keeps the list of Catalog definitions for one configuration and maps it to and from a
 * Configuration rooted at "catalogs", with one "catalog" child per entry. Catalog's own
 * convertToNode and initByNode do the per-entry work.
 */
package com.velvora.studio.model.dw;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理数据构件类定义
 * 配置结构：<br>
 * <pre>
 * &lt;catalogs&gt;
 *   &lt;catalog&gt;......
 *    &lt;catalog&gt;
 *    ........
 * &lt;catalogs&gt;
 * </pre>
 */
public class CatalogConfig extends BaseConfig{
	private List<Catalog> catalogList;//catalogs定义

	/**
	 * @param path
	 * @throws AREException
	 */
	public CatalogConfig(String path) throws AREException {
		super(path);
	}
	
	/**
	 * @return Returns the catalogList.
	 */
	public List<Catalog> getCatalogList() {
		if(this.catalogList==null)
			this.catalogList=new ArrayList<Catalog>();
		return catalogList;
	}
	
	/**
	 * Catalog解析为配置XML
	 * @return
	 */
	public Configuration toConfiguration() {
		Configuration conf=new Configuration();
		Node root=new Node("catalogs");//初始node
		conf.setRootNode(root);
		List list=this.getCatalogList();
		// Entries are written in list order. An empty list yields a root with no children.
		for(int i=0;i<list.size();i++){
			Catalog catalog=(Catalog)list.get(i);
			root.addChild(catalog.convertToNode());//每个catalog 解析为对应的node
		}		
		return conf;
	}

	/**
	 * XML解析为Catalog Model
	 * @param conf
	 */
	public void initModel(Configuration conf){
		Node root = conf.getRootNode();//取根节点
		// New catalogs are appended rather than replacing the list, so repeated calls accumulate
		// entries.
		List list=this.getCatalogList();//取构件列表
		// Only children named "catalog" are read, and any other child of the root is ignored.
		Iterator itr = root.getChildren("catalog").iterator();//遍历所有catalog节点
		while (itr.hasNext()) {
			Node node = (Node) itr.next();
			Catalog catalog = new Catalog();//解析为catalog对象
			catalog.initByNode(node);
			list.add(catalog);
		}
	}
}
