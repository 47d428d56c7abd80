/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls.
 */
package com.velvora.are.lang;

public class StringX {

	/**
	 * True when the element, or its text, is null or only white space.
	 */
	public static boolean isSpace(DataElement element) {
		return element == null || element.getString() == null || element.getString().isBlank();
	}

	/**
	 * Removes the white space at both ends.
	 */
	public static String trimAll(String text) {
		return text == null ? null : text.strip();
	}
}
