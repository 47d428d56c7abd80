/*
 * Holds a package name and a lazily created list of JboClass objects; the no-argument constructor
 * names it "jbo.package", and getJboClassByClassName returns the first class whose name equals the
 * given one exactly, or null.
 */
package com.velvora.studio.model.jbo;

import java.util.ArrayList;
import java.util.List;

public class JboPackage
{
	private String name = null;
	private List classes = null;
	
	public JboPackage()
	{
		name = "jbo.package";
	}
	
	public JboPackage(String packageName)
	{
		name = packageName;
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String packageName){
		name = packageName;
	}
	
	public List getClasses(){
		if(classes == null){
			classes = new ArrayList();
		}
		return classes;
	}
	
	public JboClass getJboClassByClassName(String className){
		if(className == null)
		{
			return null;
		}
		if(classes == null)
			return null;
		for(int i=0;i<classes.size();i++){
			JboClass c = (JboClass)classes.get(i);
			if(className.equals(c.getName())){
				return c;
			}
		}
		return null;
	}
}
