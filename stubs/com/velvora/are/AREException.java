/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls.
 */
package com.velvora.are;

public class AREException extends Exception {

	public AREException(String message) {
		super(message);
	}

	public AREException(String message, Throwable cause) {
		super(message, cause);
	}
}
