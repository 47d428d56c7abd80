/*
 * Holds the shared JavaScript function entries of a store path and converts them to and from a
 * Configuration tree. toConfiguration writes each entry's convertToNode result under a "functions"
 * root, and initModel reads each "commonJsFunction" child of the root into a new CommonJsFunction.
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
 * 公用js方法配置
 *
 */
public class CommonJsFunctionConfig extends BaseConfig{

	private List commonJsFunctions;
	
	public CommonJsFunctionConfig(String storePath) throws AREException{
		super(storePath);
	}

	
	/**
	 * Creates the list on first use, so callers and both conversion methods get a list even before
	 * anything was loaded or set.
	 */
	public List getCommonJsFunctions() {
		if(commonJsFunctions == null) commonJsFunctions = new ArrayList();
		return commonJsFunctions;
	}
	
	public void setCommonJsFunctions(List commonJsFunctions) {
		this.commonJsFunctions = commonJsFunctions;
	}
	@Override
	public Configuration toConfiguration() {
		Configuration conf = new Configuration();
		Node root = new Node("functions");
		conf.setRootNode(root);
		List list = getCommonJsFunctions();
		for(int i=0;i<list.size();i++){
			root.addChild(((CommonJsFunction)list.get(i)).convertToNode());
		}
		return conf;
	}

	@Override
	public void initModel(Configuration conf) {
		Node root = conf.getRootNode();
		List list = getCommonJsFunctions();
		// Appends to whatever the list already holds, so calling this twice on one object adds the
		// entries a second time.
		for(Iterator itr = root.getChildren("commonJsFunction").iterator();itr.hasNext();){
			Node node = (Node)itr.next();
			CommonJsFunction cjf = new CommonJsFunction();
			cjf.initByNode(node);
			list.add(cjf);
		}
	}
}
