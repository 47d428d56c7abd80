/*
 * Keeps a cache setup made of a data source name, a version and a list of Cache entries, and maps
 * it to and from a Configuration whose root is "CacheConfig". toConfiguration writes the dbname
 * and Version attributes, then one child per cache in list order. initModel reads the same
 * attributes back and appends a Cache for each "cache" child. Because it appends to the existing
 * list, calling initModel twice on one object repeats the entries.
 */
package com.velvora.studio.model.cache;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;
import com.velvora.studio.model.NodeHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 缓存管理 模型层
 */
public class CacheConfig extends BaseConfig{
	private String dbname;  //数据源名称
	private String version; //版本
	private List<Cache>caches;
	public CacheConfig(byte storeType, String storePath) throws AREException {
		super(storeType, storePath);
	}

	public CacheConfig(String storePath) throws AREException {
		super(storePath);
	}

	public String getDbname() {
		return dbname==null?"als":dbname;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}
            
	public String getVersion() {
		return version==null?"1.0.0.0":version;
	}

	public void setVersion(String version) {
		this.version = version;
	}


	/**获取缓存对象属性
	 * @return
	 */
	public List<Cache> getCaches() {
		// The list is created on first use, and callers add entries directly to the list returned
		// here.
		if(caches==null)caches=new ArrayList<Cache>();
		return caches;
	}

	public Configuration toConfiguration() {
		Configuration conf=new Configuration();
		Node root=new Node("CacheConfig");
		conf.setRootNode(root);
		NodeHelp.setAttribute("dbname", this.getDbname(), root);
		NodeHelp.setAttribute("Version", this.getVersion(), root);
		List cacheList=this.getCaches();
		if(cacheList.size()>0){
			for(int i=0;i<cacheList.size();i++){
				Cache cache=(Cache)cacheList.get(i);
				root.addChild(cache.convertToNode());
			}
			return conf;
		}else
		 return conf;
	}

	
	/*
	 * 初始化为model
	 */
	public void initModel(Configuration conf){
		if (conf != null) {
			Node nCache = conf.getRootNode();
			this.setDbname(nCache.getAttributes().getAttribute("dbname").getString());
			this.setVersion(nCache.getAttributes().getAttribute("Version").getString());
			List cacheList=this.getCaches();
			List nodes=nCache.getChildren("cache");
			if(nodes!=null){
				Iterator itr=nodes.iterator();
				while(itr.hasNext()){
					Node node=(Node)itr.next();
				   Cache cache=new Cache();
				   cache.initByNode(node);
				   cacheList.add(cache);
				}
			}
		}
	}



}
