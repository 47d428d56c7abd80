/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls.
 */
package com.velvora.are.util.conf;

import com.velvora.are.lang.DataElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of a Node, in the order they were added. A missing attribute reads as an element
 * whose string is null, or the default given.
 */
public class Attributes {

	final List<DataElement> elements = new ArrayList<DataElement>();

	public int indexOf(String name) {
		for (int i = 0; i < elements.size(); i++) {
			if (elements.get(i).getName().equals(name)) return i;
		}
		return -1;
	}

	public void addAttribute(String name, String value) {
		addAttribute(new DataElement(name, value));
	}

	public void addAttribute(DataElement element) {
		elements.add(element);
	}

	/**
	 * Gives the existing attribute of that name a new value.
	 */
	public void setAttribute(String name, String value) {
		elements.set(indexOf(name), new DataElement(name, value));
	}

	public DataElement getAttribute(String name) {
		return getAttribute(name, null);
	}

	public DataElement getAttribute(String name, String defaultValue) {
		int i = indexOf(name);
		return i == -1 ? new DataElement(name, defaultValue) : elements.get(i);
	}
}
