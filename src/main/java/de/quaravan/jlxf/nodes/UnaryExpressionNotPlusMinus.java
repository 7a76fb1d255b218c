/*
 * Abstract base for the unary expression forms other than prefix plus and minus. It carries no
 * fields, so both child views report nothing unless a subclass overrides them. visit routes to
 * acceptUnaryExpressionNotPlusMinus unless overridden.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * grammar element type: UnaryExpressionNotPlusMinus
 * </p>
 */

public abstract class UnaryExpressionNotPlusMinus extends UnaryExpression {


	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		return result.elements();
	}

	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
			@Override
			protected void init() {
				NodeListElement previous = current;
			}
		};
	}
	
	@Override
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptUnaryExpressionNotPlusMinus(this, context);
	}
}
