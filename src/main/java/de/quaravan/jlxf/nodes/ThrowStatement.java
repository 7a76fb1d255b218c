/*
 * Holds the expression a throw statement evaluates. getChildren yields it when set, and the
 * iterator's one slot reads, clears or replaces the same field, so edits made during iteration
 * show up in later getChildren calls. visit dispatches to acceptThrowStatement, overriding the
 * Statement base.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a ThrowStatement
 */
public class ThrowStatement extends Statement {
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
				
				// The slot is linked even if the expression is null; its getValue then returns
				// null while getChildren returns no children.
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return ThrowStatement.this.expression;
					}
					public void remove() {
						ThrowStatement.this.expression = null;
					}
					public void replace(Node newElement) {
						ThrowStatement.this.expression = (Expression) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptThrowStatement(this, context);
	}

}
