/*
 * Keeps a jbo configuration in memory as a list of JboManager objects and a list of JboPackage
 * objects, each package holding JboClass objects. initModel reads them from a Configuration whose
 * root holds an optional "managers" element and any number of "package" elements, and
 * toConfiguration builds the same tree back from the lists. A static helper walks a directory
 * tree, loads every .xml file as its own JboConfig and collects all of their packages into one
 * list.
 */
package com.velvora.studio.model.jbo;

import com.velvora.are.AREException;
import com.velvora.are.util.conf.Configuration;
import com.velvora.are.util.conf.Node;
import com.velvora.studio.model.BaseConfig;
import com.velvora.studio.model.ConfigNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JboConfig extends BaseConfig
{
	private List managers = null;
	private List packages = null;

	public JboConfig(String storePath) throws AREException
	{
		super(storePath);
	}

	public JboConfig(byte storeType, String storePath) throws AREException
	{
		super(storeType, storePath);
	}

	/**
	 * @return the managers
	 */
	public List getManagers()
	{
		if (managers == null)
			managers = new ArrayList();
		return managers;
	}

	/**
	 * @return the packages
	 */
	public List getPackages()
	{
		if (packages == null)
			packages = new ArrayList();
		return packages;
	}

	/**
	 * Managers go first under a single "managers" element, which is left out when there are none;
	 * each package then becomes its own "package" element carrying the package name and its
	 * classes' nodes in list order.
	 */
	public Configuration toConfiguration()
	{
		Configuration conf = new Configuration();
		JboPackage jp;
		Node root, nManagers, nPackage;
		List managers, packages;

		root = new Node("jbo");
		conf.setRootNode(root);
		managers = getManagers();
		if (managers.size() > 0)
		{
			nManagers = new Node("managers");
			for (int i = 0; i < managers.size(); i++)
			{
				nManagers.addChild(((JboManager) managers.get(i)).convertToNode());
			}
			root.addChild(nManagers);
		}

		packages = getPackages();
		if (packages.size() > 0)
		{
			for (int i = 0; i < packages.size(); i++)
			{
				jp = (JboPackage) packages.get(i);
				nPackage = new Node("package");
				nPackage.getAttributes().addAttribute("name", jp.getName());
				List classes = jp.getClasses();
				for (int j = 0; j < classes.size(); j++)
				{
					nPackage.addChild(((ConfigNode) classes.get(j)).convertToNode());
				}
				root.addChild(nPackage);
			}
		}
		return conf;
	}

	/**
	 * Appends to the current manager and package lists without clearing them, so loading twice
	 * into the same instance keeps the earlier entries as well; a null configuration changes
	 * nothing.
	 */
	public void initModel(Configuration conf)
	{
		if (conf != null)
		{
			Node nJbo = conf.getRootNode();
			List managers = getManagers();
			Node nManagers = nJbo.getChild("managers");
			JboManager jm;
			JboPackage jp;
			Node nManager;
			Node nPackage;

			if (nManagers != null)
			{
				for (Iterator itr = nManagers.getChildren("manager").iterator(); itr.hasNext();)
				{
					nManager = (Node) itr.next();
					jm = new JboManager(nManager.getAttributes().getAttribute("id", null).getString());
					jm.initByNode(nManager);
					managers.add(jm);
				}
			}
			List packages = getPackages();
			for (Iterator itr = nJbo.getChildren("package").iterator(); itr.hasNext();)
			{
				nPackage = (Node) itr.next();
				jp = buildPackage(nPackage);
				if (jp != null)
					packages.add(jp);
			}
		}
	}

	private JboPackage buildPackage(Node np)
	{
		JboPackage jp;
		JboClass jc;
		Node nc;
		Iterator itr;
		List cls;

		// A package element without a name attribute is named "jbo.default".
		jp = new JboPackage(np.getAttributes().getAttribute("name", "jbo.default").getString());
		itr = np.getChildren("class").iterator();
		cls = jp.getClasses();

		while (itr.hasNext())
		{
			nc = (Node) itr.next();
			jc = new JboClass(nc.getAttributes().getAttribute("name", null).getString());
			jc.initByNode(nc);
			if (jc != null)
				cls.add(jc);
		}
		return jp;
	}

	/**
	 * Compares names exactly and case-sensitively and returns the first match, or null when the
	 * package list was never created or nothing matches.
	 */
	public JboPackage getPackageByName(String packageName)
	{
		if (packageName == null)
		{
			return null;
		}
		if (packages == null)
		{
			return null;
		}
		for (int i = 0; i < packages.size(); i++)
		{
			JboPackage p = (JboPackage) packages.get(i);
			if (packageName.equals(p.getName()))
			{
				return p;
			}
		}
		return null;
	}
	
	/**
	 * 选择目录，获取目录及其子目录下所有xml配置文件中的JboPackage
	 * @param storeFolder：Jbo配置文件所在目录
	 * @return List，所有的JboPackage
	 * @throws AREException 
	 */
	public static List getPackagesFromFolder(String storeFolder) throws AREException
	{
		List result = new ArrayList();//返回的所有JboPackage
		appendPackagesFromFolder(result,storeFolder);
		return result;
	}

	/**
	 * Recurses into every subdirectory; a file is picked when its name ends in ".xml" in any
	 * letter case, so "Model.XML" counts too.
	 */
	private static void appendPackagesFromFolder(List list,String storeFolder) throws AREException
	{
		//将本文件夹及子文件夹下所有xml文件中的包全部添加到list中
		File file = new File(storeFolder);
		if(file.exists()){
			// listFiles returns null when the path is not a directory or cannot be read, so a
			// plain file path adds nothing to the list.
			File[] files = file.listFiles();
			JboConfig jboconfig;
			if(files!=null){
				for(int i=0;i<files.length;i++){
					if(files[i].isFile() && files[i].getName().toLowerCase().endsWith(".xml")){
						// Each file gets its own JboConfig and is opened before its packages are
						// copied, in the order listFiles returns the files.
						jboconfig = new JboConfig(files[i].getPath());
						jboconfig.open();
						list.addAll(jboconfig.getPackages());
					}else if(files[i].isDirectory()){
						appendPackagesFromFolder(list,files[i].getPath());
					}
				}
			}
		}
	}
}
