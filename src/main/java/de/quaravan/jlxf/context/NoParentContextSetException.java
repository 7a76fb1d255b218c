package de.quaravan.jlxf.context;

/**
 * This exception is thrown by getParentContext when no parent context is set.
 * 
 * @see Context#getParentContext
 */
public class NoParentContextSetException extends RuntimeException {
	/**
	 * Exception without given message.
	 */
	public NoParentContextSetException() {
		// Unchecked; getParentContext throws it instead of returning null, so callers need no null
		// check.
		super();
	}

	/**
	 * Exception with message.
	 */
	public NoParentContextSetException(String s) {
		super(s);
	}

}
