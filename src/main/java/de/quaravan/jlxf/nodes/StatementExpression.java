/*
 * Wraps a single expression as a tree node and exposes it through a fresh child enumeration and
 * through an iterator whose one slot edits the field in place. Removing through the iterator sets
 * the field to null, after which getChildren returns no children.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a StatementExpression
 */
public class StatementExpression extends Expression {
	private Expression expression;
	
	public void setExpression(Expression expression) {
		this.expression=expression;
	}
	public Expression getExpression() {
		return this.expression;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
		if (this.expression != null) {result.add(this.expression);}
		
		return result.elements();
	}
	
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				Iterator.NodeListElement previous = current;
				Iterator.NodeListElement temp;
				
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return StatementExpression.this.expression;
					}
					public void remove() {
						StatementExpression.this.expression = null;
					}
					public void replace(Node newElement) {
						// The cast throws ClassCastException if the replacement is not an
						// Expression, leaving the field unchanged.
						StatementExpression.this.expression = (Expression) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptStatementExpression(this, context);
	}

}
