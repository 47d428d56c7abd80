/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls.
 */
package com.velvora.are.sql;

import java.util.Arrays;
import java.util.List;

/**
 * The base data types, by code: the index in NAMES. STRING (0) is the default; DOUBLE (4) is the
 * decimal-number type, the one with a scale.
 */
public class SQLConstants {

	private static final List<String> NAMES = Arrays.asList("STRING", "INT", "LONG", "DATE", "DOUBLE", "BINARY");

	/**
	 * An unknown or missing name reads as STRING.
	 */
	public static byte getBaseDataType(String name) {
		int code = name == null ? -1 : NAMES.indexOf(name.trim().toUpperCase());
		return (byte) Math.max(code, 0);
	}

	/**
	 * An unknown code reads as STRING.
	 */
	public static String getBaseDataTypeName(byte type) {
		return type >= 0 && type < NAMES.size() ? NAMES.get(type) : NAMES.get(0);
	}
}
