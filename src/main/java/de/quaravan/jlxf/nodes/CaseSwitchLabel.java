/*
 * Holds the expression of a case label as its only child node. getChildren copies a non-null
 * expression into a fresh Vector, and the iterator's init appends one element after current whose
 * getValue, remove and replace act directly on the field, so edits through the iterator change
 * this node.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class CaseSwitchLabel extends SwitchLabel {
	
	private Expression expression;
	
	
	
	public void setExpression(Expression expression) {

		this.expression = expression;
	}

	public Expression getExpression() {

		return this.expression;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		if(this.expression!=null) result.add(this.expression);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				// The element reads the field at call time, so it also sees any later
				// setExpression.
				temp = new NodeListElement() {
					
					public Node getValue() {
						return expression;			
					}
					
					public void remove() {
						
						expression = null;
					}
					
					public void replace(Node newElement) {
						
						expression = (Expression) newElement;
					}			
				};
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptCaseSwitchLabel(this, context);		
	}
}
