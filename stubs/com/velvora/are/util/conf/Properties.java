/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls.
 */
package com.velvora.are.util.conf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named text values, written under a Node as one element named by the collection tag that holds
 * one element per property, named by the property tag, with name and value attributes.
 */
public class Properties {

	String collectionXMLTag = "properties";
	String propertyXMLTag = "property";
	final Map<String, String> values = new LinkedHashMap<String, String>();

	public void setCollectionXMLTag(String tag) {
		collectionXMLTag = tag;
	}

	public void setPropertyXMLTag(String tag) {
		propertyXMLTag = tag;
	}

	/**
	 * A name added again replaces its value.
	 */
	public void addProperty(String name, String value) {
		values.put(name, value);
	}

	public String getProperty(String name) {
		return values.get(name);
	}

	public void clear() {
		values.clear();
	}

	public int size() {
		return values.size();
	}
}
