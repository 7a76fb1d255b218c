package de.quaravan.jlxf.context;

/**
 * This exception is thrown when a wrong type of AST node is received in a
 * function.
 */
public class IllegalNodeTypeException extends Exception {
	/**
	 * Exception without given message.
	 */
	public IllegalNodeTypeException() {
		// This form is used when the node passed is null.
		super();
	}

	/**
	 * Exception with message.
	 */
	public IllegalNodeTypeException(String s) {
		super(s);
	}

	/**
	 * Exception with message set from given classes.
	 */
	public IllegalNodeTypeException(Class found, Class expected) {
		// Gives e.g. "Found: a.X, expected: b.Y"; both classes must be non-null.
		super("Found: " + found.getName() + ", expected: "
				+ expected.getName());
	}
}
