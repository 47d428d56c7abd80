/*
 * Holds the list of CatalogIndex entries and maps it to and from a Configuration rooted at
 * "indexs", with one "index" child per entry in list order.
 */
package com.velvora.studio.model.dw;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CatalogIndexConfig extends BaseConfig{
	private List<CatalogIndex> catalogIndexList;

	/**
	 * @param path
	 * @throws AREException
	 */
	public CatalogIndexConfig(String path) throws AREException {
		super(path);
	}
	public List<CatalogIndex> getCatalogIndexList() {
		// The list is created on first use and is shared with callers and with initModel.
		if(catalogIndexList==null)catalogIndexList=new ArrayList<CatalogIndex>();
		return catalogIndexList;
	}

	/**
	 * 索引列表解析为配置XML
	 * @return
	 */
	public Configuration toConfiguration() {
		Configuration conf=new Configuration();
		Node root=new Node("indexs");//初始node
		conf.setRootNode(root);
		List list=this.getCatalogIndexList();
		for(int i=0;i<list.size();i++){
			CatalogIndex index=(CatalogIndex)list.get(i);
			root.addChild(index.convertToNode());//每个index 解析为对应的node
		}
		return conf;
	}

	/**
	 * Reads only "index" children and appends them to the current list. A fresh object is needed
	 * to hold exactly the contents of one configuration.
	 */
	public void initModel(Configuration conf) {
		Node root = conf.getRootNode();//取根节点
		List list=this.getCatalogIndexList();//取索引列表
		Iterator itr = root.getChildren("index").iterator();//遍历所有index节点
		while (itr.hasNext()) {
			Node node = (Node) itr.next();
			CatalogIndex index = new CatalogIndex();//解析为CatalogIndex对象
			index.initByNode(node);
			list.add(index);
		}
	}

}
