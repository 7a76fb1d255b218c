package de.quaravan.jlxf.context;

/**
 * This exception is thrown by getDefinition when no AST node is set.
 * 
 * @see Context#getDefinition
 */
public class NoDefinitionSetException extends RuntimeException {
	/**
	 * Exception without given message.
	 */
	public NoDefinitionSetException() {
		// Unchecked, so getters can throw it without callers declaring it; it means setDefinition
		// was never called.
		super();
	}

	/**
	 * Exception with message.
	 */
	public NoDefinitionSetException(String s) {
		super(s);
	}
}
