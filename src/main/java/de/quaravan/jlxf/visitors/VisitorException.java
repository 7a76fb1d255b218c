package de.quaravan.jlxf.visitors;

/**
 * Exception class for Visitor-related exceptions.
 */
public class VisitorException extends Exception {

	public VisitorException() {
		super();
	}

	/**
	 * No constructor takes a cause; callers attach one with initCause.
	 */
	public VisitorException( String message ) {
		super( message );
	}
}
