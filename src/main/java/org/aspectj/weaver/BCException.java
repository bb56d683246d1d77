package org.aspectj.weaver;

/**
 * Thrown on an internal error of the weaver.
 */
public class BCException extends RuntimeException {
	public BCException(String message) {
		super(message);
	}
}
