/*
 * Holds the column Library objects of one doNo and converts them to and from a Configuration whose
 * root is librarys, with one library child per column. initModel parses those children into
 * libraryList, and toConfiguration writes them back in list order. The two getters below flatten
 * events and validations from all columns into single lists.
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
 * DW Config
 *
 */
public class LibraryConfig extends BaseConfig{
   private String doNo = "";
   private List<Library> libraryList;
   private List<ColEvent> colEventList;
   private List<ColValidate> colValidateList;

   public String getDoNo() {
	return doNo;
}
	public LibraryConfig(String doNo,String storePath) throws AREException{
	   super(storePath);
	   this.doNo = doNo;
   }
   public List<Library> getLibraryList() {
	   if (libraryList == null){
		   libraryList = new ArrayList<Library>();
	   }
	   return libraryList;
   }

/**
 * Builds a new Configuration on each call, turning each Library into a node through convertToNode.
 */
public Configuration toConfiguration(){
	   Configuration conf = new Configuration();
	   Node root = new Node("librarys");
	   conf.setRootNode(root);
	   List list = getLibraryList();
	   for (int i = 0; i < list.size(); i++)
	   {
		   root.addChild(((Library) list.get(i)).convertToNode());
	   }
	   return conf;
   }
    
	/**
	 * Appends to the existing list without clearing it, so a second call duplicates every column.
	 */
	public void initModel(Configuration conf) {
	    Node root = conf.getRootNode();
	    List list = getLibraryList();
	    List children = root.getChildren("library");
	    for (Iterator itr = children.iterator(); itr.hasNext();) {
			Node node = (Node) itr.next();
			Library library = new Library(doNo);
			library.initByNode(node);
			list.add(library);
		}
	 }  
	
	/**
	 * 一次性获取所有列的事件
	 */
	public List<ColEvent> getColEventList() {
		// The flattened list is built once and cached, so libraries or events added after the
		// first call are not included; call this only after initModel.
		if (colEventList == null) {
			colEventList = new ArrayList<ColEvent>();
			List list = getLibraryList();
			for (int i = 0; i < list.size(); i++) {
				Library library = (Library) list.get(i);
				colEventList.addAll(library.getColEventList());
			}
		}
		return colEventList;
	}
	
	/**
	 * 一次性获取所有列的校验
	 */
	public List<ColValidate> getColValidateList() {
		// Follows the same caching rule as getColEventList.
		if(colValidateList == null){
			colValidateList = new ArrayList<ColValidate>();
			List list = getLibraryList();
			for (int i = 0; i < list.size(); i++) {
				Library library = (Library) list.get(i);
				colValidateList.addAll(library.getColValidateList());
			}
		}
		return colValidateList;
	}
}
