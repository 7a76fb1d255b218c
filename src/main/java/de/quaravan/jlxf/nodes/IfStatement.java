package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a IfStatement.
 * 
 * <p>
 * Grammar: IfStatement
 * </p>
 */
public abstract class IfStatement extends Statement {
	/**
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		// This abstract base holds no fields, so it reports no children. The shown subclasses
		// override this with their own parts.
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
				// Nothing is chained after the head, so the iteration is empty.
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
		visitor.acceptIfStatement(this, ctx);
	}
}
