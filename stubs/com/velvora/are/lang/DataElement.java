/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls.
 */
package com.velvora.are.lang;

/**
 * A named value kept as text. A missing value reads as null.
 */
public class DataElement {

	private final String name;
	private final String value;

	public DataElement(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public static DataElement valueOf(String name, boolean value) {
		return new DataElement(name, String.valueOf(value));
	}

	public static DataElement valueOf(String name, int value) {
		return new DataElement(name, String.valueOf(value));
	}

	public String getName() {
		return name;
	}

	public String getString() {
		return value;
	}

	/**
	 * Decimal text; anything else throws NumberFormatException.
	 */
	public int getInt() {
		return Integer.parseInt(value);
	}

	/**
	 * True for "true" (in any case) and "1".
	 */
	public boolean getBoolean() {
		return "true".equalsIgnoreCase(value) || "1".equals(value);
	}
}
