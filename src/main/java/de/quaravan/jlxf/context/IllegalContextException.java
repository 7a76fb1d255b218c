package de.quaravan.jlxf.context;

/**
 * This exception is thrown when a wrong context is received in a function.
 */
public class IllegalContextException extends Exception {
	/**
	 * Exception without given message.
	 */
	public IllegalContextException() {
		// Checked, so every caller of setParentContext must handle or declare it.
		super();
	}

	/**
	 * Exception with message.
	 */
	public IllegalContextException(String s) {
		super(s);
	}

}
