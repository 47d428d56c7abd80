/*
 * Keeps the validation catalogs and the reusable validation rules of a store path and converts
 * both lists to and from a Configuration rooted at "config". Each list is written under its own
 * section node, "catalogs" or "validates". initModel reads those sections back into new
 * CommonValidateCatalog and CommonValidate objects.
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
 * 共用的验证方法
 *
 */
public class CommonValidateConfig extends BaseConfig{
	
	/**
	 * 验证类型
	 */
	private List catalogs;
	
	/**
	 * 验证方法
	 */
	private List validates;
	
	public List getCatalogs() {
		if(catalogs == null) catalogs = new ArrayList();
		return catalogs;
	}

	public List getValidates() {
		if(validates == null) validates = new ArrayList(); 
		return validates;
	}
	
	public CommonValidateConfig(String storePath) throws AREException{
		super(storePath);
	}

	@Override
	public Configuration toConfiguration() {
		Configuration conf = new Configuration();
		Node root = new Node("config");
		conf.setRootNode(root);
		List list = getCatalogs();
		// A section is only written when its list has entries, so an empty list leaves no
		// "catalogs" or "validates" node at all.
		if(list.size() > 0){
			Node nodes = new Node("catalogs");
			for(int i = 0;i<list.size();i++){
				nodes.addChild(((CommonValidateCatalog)list.get(i)).convertToNode());
			}
			root.addChild(nodes);
		}
		List validateList = getValidates();
		if(validateList.size() > 0){
			Node nodes = new Node("validates");
			for(int i=0;i<validateList.size();i++){
				nodes.addChild(((CommonValidate)validateList.get(i)).convertToNode());
			}
			root.addChild(nodes);
		}
		return conf;
	}

	@Override
	public void initModel(Configuration conf) {
		Node root = conf.getRootNode();
		List list = getCatalogs();
		Node nodes = root.getChild("catalogs");
		// The null check covers a missing section, which is what toConfiguration produces for an
		// empty list; items are appended to the existing lists rather than replacing them.
		if(nodes != null){
			for(Iterator itr = nodes.getChildren("commonValidateCatalog").iterator();itr.hasNext();){
				Node node = (Node)itr.next();
				CommonValidateCatalog catalog = new CommonValidateCatalog();
				catalog.initByNode(node);
				list.add(catalog);
			}
		}
		List validateList = getValidates();
		Node validateNodes = root.getChild("validates");
		if(validateNodes != null){
			for(Iterator itr = validateNodes.getChildren("commonValidate").iterator();itr.hasNext();){
				Node node = (Node)itr.next();
				CommonValidate cv = new CommonValidate();
				cv.initByNode(node);
				validateList.add(cv);
			}
		}
	}
}
