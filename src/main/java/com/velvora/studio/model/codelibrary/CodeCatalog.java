/*
 * Models one code type definition and maps it to and from a Configuration rooted at "catalog".
 * Five values are stored as attributes, three texts are stored as child nodes, and the code values
 * are stored as CodeLibrary entries under a "librarys" child. initModel sets codeNo from the root
 * before it builds the libraries, and each library is constructed with that codeNo. Because of
 * that order, every library carries its parent's code type.
 */
package com.velvora.studio.model.codelibrary;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;
import com.velvora.studio.model.NodeHelp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 代码类定义类
 * 数据结构： <br/>
 * <pre>
 *  &lt;catalog codeNo="CustomerFinanceQuarterlyType"   
 *  				sortNo="CustomerFinanceQuarterlyType" 
 *  				codeTypeOne="1"
 *  				codeTypeTwo="1"
 *  				codeName="无"  
 *  				&gt;
 *  				&lt;codeDescribe&gt;&lt;/codeDescribe&gt; 
 *  				&lt;codeAttribute&gt;&lt;/codeAttribute&gt;
 *  				&lt;remark&gt;&lt;/remark&gt;
 *  				&lt;librarys&gt;
 *  					&lt;library&gt;&lt;/library&gt;
 *  					.........
 *          &lt;/librarys&gt;
 *  &lt;/catalog&gt;
 * </pre>
 */
public class CodeCatalog extends BaseConfig{
	public CodeCatalog(String storePath) throws AREException {
		super(storePath);
	}

	/**
	 * These five fields start as "" and their getters map null to "". codeDescribe, codeAttribute
	 * and remark have no default, so their getters can return null to setChildNode.
	 */
	private String codeNo="";//代码类型
	private String sortNo = "";//排序编号
	private String codeTypeOne = "";//代码值数据类型
	private String codeTypeTwo = "";//代码值长度
	private String codeName = "";//代码类名称
	private String codeDescribe; //代码类描述
	private String codeAttribute;//代码属性
	private String remark; //备注
	/**
	 * The list is raw, but toConfiguration casts every element to CodeLibrary, so any other
	 * element type makes saving throw a ClassCastException.
	 */
	private List librarys; //代码值定义
	

	/**
	 * @return the librarys
	 */
	public List getLibrarys() {
		// The list is created on first use. initModel fills this same list, and callers also add
		// to it directly.
		if(this.librarys == null)
			this.librarys = new ArrayList();
		return librarys;
	}

	public String getCodeNo() {
		return codeNo==null?"":codeNo;
	}

	public void setCodeNo(String codeNo) {
		this.codeNo = codeNo;
	}

	public String getSortNo() {
		return sortNo==null?"":sortNo;
	}

	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}

	public String getCodeTypeOne() {
		return codeTypeOne==null?"":codeTypeOne;
	}

	public void setCodeTypeOne(String codeTypeOne) {
		this.codeTypeOne = codeTypeOne;
	}

	public String getCodeTypeTwo() {
		return codeTypeTwo==null?"":codeTypeTwo;
	}

	public void setCodeTypeTwo(String codeTypeTwo) {
		this.codeTypeTwo = codeTypeTwo;
	}

	public String getCodeName() {
		return codeName==null?"":codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public String getCodeDescribe() {
		return codeDescribe;
	}

	public void setCodeDescribe(String codeDescribe) {
		this.codeDescribe = codeDescribe;
	}

	public String getCodeAttribute() {
		return codeAttribute;
	}

	public void setCodeAttribute(String codeAttribute) {
		this.codeAttribute = codeAttribute;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 数据类定义--》XML配置文件
	 * @return
	 */
	public Configuration toConfiguration(){
		Configuration conf = new Configuration();
		Node root = new Node("catalog");
		conf.setRootNode(root);
		NodeHelp.setAttribute("codeNo", this.getCodeNo(), root);
		NodeHelp.setAttribute("sortNo", this.getSortNo(), root);
		NodeHelp.setAttribute("codeTypeOne", this.getCodeTypeOne(), root);
		NodeHelp.setAttribute("codeTypeTwo", this.getCodeTypeTwo(), root);
		NodeHelp.setAttribute("codeName", this.getCodeName(), root);
		NodeHelp.setChildNode("codeDescribe", this.getCodeDescribe(), root);
		NodeHelp.setChildNode("codeAttribute", this.getCodeAttribute(), root);
		NodeHelp.setChildNode("remark", this.getRemark(), root);
		List libraryList = this.getLibrarys();
		// The "librarys" wrapper is written only when there is at least one library. initModel
		// copes with its absence through the null check on the "librarys" child.
		if(libraryList.size()>0){
			Node nodes = new Node("librarys");
			for(int i=0;i<libraryList.size();i++){
				CodeLibrary library = (CodeLibrary)libraryList.get(i);
				nodes.addChild(library.convertToNode());
			}
			root.addChild(nodes);
		}
		return conf;
	}
	
	/**
	 * XML配置文件--》数据类定义
	 * @param conf
	 */
	public void initModel(Configuration conf){
		Node root = conf.getRootNode();
		this.setCodeNo(root.getAttributes().getAttribute("codeNo").getString());
		this.setSortNo(root.getAttributes().getAttribute("sortNo").getString());
		this.setCodeTypeOne(root.getAttributes().getAttribute("codeTypeOne").getString());
		this.setCodeTypeTwo(root.getAttributes().getAttribute("codeTypeTwo").getString());
		this.setCodeName(root.getAttributes().getAttribute("codeName").getString());
		// The three child nodes are expected in the input, because each getChild result is
		// dereferenced without a null check.
		this.setCodeDescribe(root.getChild("codeDescribe").getValue());
		this.setCodeAttribute(root.getChild("codeAttribute").getValue());
		this.setRemark(root.getChild("remark").getValue());
		// Parsed libraries are appended to whatever the list already holds.
		List libraryList = this.getLibrarys();
		Node nodes = root.getChild("librarys");
		if(nodes!=null){
			Iterator itr = nodes.getChildren("library").iterator();
			while(itr.hasNext()){
				Node lnode = (Node)itr.next();
				CodeLibrary library = new CodeLibrary(this.codeNo);
				library.initByNode(lnode);
				libraryList.add(library);
			}
		}
	}
}
