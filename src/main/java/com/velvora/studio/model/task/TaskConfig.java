/*
 * Holds a task's root attributes, extension properties, listeners and targets, and converts them
 * between a Configuration tree and model objects. initModel reads the root attributes and
 * properties, then each listener child and each target child, the latter through buildTargets,
 * which also builds the target's execute units and routes. toConfiguration writes the same shape
 * back under a task root: attributes, properties, a listeners node, then a targets node with one
 * target per entry. Lists and properties are created lazily by their getters, so those getters
 * never return null.
 */
package com.velvora.studio.model.task;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.are.util.conf.Properties;
import com.velvora.studio.model.BaseConfig;
import com.velvora.studio.model.NodeHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskConfig extends BaseConfig{
	/**
	 * All task attributes are kept as text; parallelRun and traceOn are not parsed here.
	 */
	private String name = "";
	private String parallelRun = "";
	private String traceOn = "";
	private String describe = "";
	private List<Listener> listeners;
	private List<Target> targets;
	private Properties properties = null;
	
	public TaskConfig(String storePath) throws AREException {
		super(storePath);
	}

	public String getName() {
		return name==null? "":name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParallelRun() {
		return parallelRun==null? "":parallelRun;
	}

	public void setParallelRun(String parallelRun) {
		this.parallelRun = parallelRun;
	}

	public String getTraceOn() {
		return traceOn==null? "":traceOn;
	}

	public void setTraceOn(String traceOn) {
		this.traceOn = traceOn;
	}

	public String getDescribe() {
		return describe==null? "":describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public List<Listener> getListeners() {
		if(listeners == null)
			listeners = new ArrayList<Listener>();
		return listeners;
	}

	public List<Target> getTargets() {
		if(targets == null)
			targets = new ArrayList<Target>();
		return targets;
	}

	public Properties getProperties() {
		if (properties == null) {
			properties = new Properties();
			properties.setCollectionXMLTag("extendProperties");
			properties.setPropertyXMLTag("property");
		}
		return properties;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initModel(Configuration conf) {
		//解析根节点
		Node root = conf.getRootNode();
		name = root.getAttributes().getAttribute("name").getString();
		parallelRun = root.getAttributes().getAttribute("parallelRun").getString();
		traceOn = root.getAttributes().getAttribute("traceOn").getString();
		describe = root.getAttributes().getAttribute("describe").getString();
		// Replaces any existing properties with the root's; if that yields null, getProperties
		// creates an empty one on next use.
		properties = root.getProperties();
		// Both lists are appended to, not cleared, so a repeat call adds every entry again.
		List<Listener> listenersList = getListeners();
		List<Target> targetsList = getTargets();
		//获取子节点
		Node lisNode = root.getChild("listeners");
		// A missing listeners or targets child is skipped and leaves its list unchanged; children
		// with other tags are ignored.
		Node tarNode = root.getChild("targets");
		//层次遍历
		if(lisNode!=null){
		Iterator it = lisNode.getChildren("listener").iterator();
		while (it.hasNext()) {
			Node lNode = (Node) it.next();
			Listener listener = new Listener();
			listener.initByNode(lNode);
			listenersList.add(listener);
		}
		}
		if(tarNode!=null){
		Iterator i = tarNode.getChildren("target").iterator();
		while (i.hasNext()) {
			Node tNode = (Node) i.next();
			Target target = this.buildTargets(tNode);
			if (target != null)
				targetsList.add(target);
		   }
		  }
	}
	
	/**
	 * 设置target
	 */
	private Target buildTargets(Node tNode) {
		// Builds a Target from its three attributes and properties, then fills its execute units
		// from executeUnits/executeUnit children and its routes from routeTable/route children; a
		// target with two executeUnit nodes and one route yields lists of size two and one.
		String name = tNode.getAttributes().getAttribute("name").getString();
		String describe = tNode.getAttributes().getAttribute("describe").getString();
		String enabled = tNode.getAttributes().getAttribute("enabled").getString();
		Target target = new Target(name, describe, enabled);
		target.properties = tNode.getProperties();
		List<ExecuteUnit> euList = target.getExecuteUnits();
		List<RouteTable> rtList = target.getRouteTables();
		Node eNode = tNode.getChild("executeUnits");
		//将executeNode转为ExecuteUnit
		if(eNode!=null){
		   Iterator it = eNode.getChildren("executeUnit").iterator();
		   while (it.hasNext()) {
			Node euNode = (Node) it.next();
			ExecuteUnit eu = new ExecuteUnit();
			eu.initByNode(euNode);
			euList.add(eu);
		   }
		}
		Node rNode = tNode.getChild("routeTable");
		if(rNode!=null){
		   Iterator it = rNode.getChildren("route").iterator();
		   while (it.hasNext()) {
			Node rtNode = (Node) it.next();
			RouteTable rt = new RouteTable();
			rt.initByNode(rtNode);
			rtList.add(rt);
		   }
		}
		return target;
	}

	@Override
	public Configuration toConfiguration() {
		Configuration conf = new Configuration();
		Node root = new Node("task");
		//设置根节点属性值
		NodeHelp.setAttribute("name", getName(),root);
		NodeHelp.setAttribute("parallelRun", getParallelRun(),root);
		NodeHelp.setAttribute("traceOn", getTraceOn(),root);
		NodeHelp.setAttribute("describe", getDescribe(),root);
		conf.setRootNode(root);
		// Properties are fetched through getProperties, so a task or target without any still gets
		// an empty collection carrying the extendProperties and property tags.
		root.setPropertiesFirst(true);
		root.setProperties(getProperties());
		//创建listeners子节点Node
		Node lisNode = new Node("listeners");
		root.addChild(lisNode);
		List<Listener> lList = getListeners();
		Iterator it = lList.iterator();
		while(it.hasNext()){
			lisNode.addChild(((Listener)it.next()).convertToNode());
		}
		//创建targets子节点Node
		Node tarNode = new Node("targets");
		root.addChild(tarNode);
		List<Target> tList = getTargets();
		Iterator it1 = tList.iterator();
		while(it1.hasNext()){
			Target target = (Target) it1.next();
			// The target node joins targets before it is filled, and its executeUnits and
			// routeTable children are always written in that order, even when empty.
			Node tNode = new Node("target");
			tarNode.addChild(tNode);
			//设置tNode
			NodeHelp.setAttribute("name", target.getName(), tNode);
			NodeHelp.setAttribute("describe", target.getDescribe(), tNode);
			NodeHelp.setAttribute("enabled", target.getEnabled(), tNode);
			tNode.setPropertiesFirst(true);
			tNode.setProperties(target.getProperties());
			//创建子节点
			Node eNode = new Node("executeUnits");
			Node rNode = new Node("routeTable");
			tNode.addChild(eNode);
			tNode.addChild(rNode);
			//获取executeUnit,将ExecuteUnit转换为ExecuteNode加入到executeUnits
			List<ExecuteUnit> euList = target.getExecuteUnits();
			for(ExecuteUnit eu:euList){
				eNode.addChild(eu.convertToNode());
			}
			//获取RouteTable，将RouteTable转换为RouteNode加入到rNode
			List<RouteTable> rtList = target.getRouteTables();
			for(RouteTable rt:rtList){
				rNode.addChild(rt.convertToNode());
			}
		}
		return conf;
	}

	
}
