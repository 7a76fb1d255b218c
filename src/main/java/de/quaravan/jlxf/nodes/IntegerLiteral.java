package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a IntegerLiteral.
 * 
 * <p>
 * Grammar: IntegerLiteral
 * </p>
 */
public class IntegerLiteral extends Literal {
	/**
	 * see {@link #setValue(long)} and {@link #getValue()}
	 */
	private long value;

	/**
	 * Sets the value value.
	 * 
	 * @param value
	 *            see {@link #value}
	 */
	public void setValue(long value) {
		// The value is held as a long, so values beyond the int range fit. Neither setValue nor
		// getValue does a range check.
		this.value = value;
	}

	/**
	 * Returns the value value.
	 * 
	 * @return value
	 */
	public long getValue() {
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		// The value is not a node, so walks over children never reach it; this literal is a leaf.
		Vector<Node> result = new Vector<Node>();
		return result.elements();
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				NodeListElement prev;
				prev = this.current;
			}
		};
	}

	/**
	 * Invokes the visitor.
	 * @param visitor The visitor
	 * @param ctx The modifyable-context
	 */
	public void visit(Visitor visitor, Context ctx) throws VisitorException {
		visitor.acceptIntegerLiteral(this, ctx);
	}
}
