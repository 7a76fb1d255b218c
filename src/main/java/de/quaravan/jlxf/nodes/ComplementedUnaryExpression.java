/*
 * Represents a unary expression prefixed by a complement operator, with the operator kept as a
 * String and the operand as the only child node. getChildren returns the operand unless it is
 * null, and the iterator links one editable slot for it after current. visit dispatches to the
 * complemented-unary visitor method.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ComplementedUnaryExpression extends UnaryExpressionNotPlusMinus {
	
	/**
	 * Not a child node, so iterator edits cannot change or drop the operator; only
	 * setComplementOperator does.
	 */
	private String complementOperator;
	
	private UnaryExpression unaryExpression;
	
	
	
	public void setComplementOperator(String complementOperator) {

		this.complementOperator = complementOperator;
	}

	public String getComplementOperator() {

		return this.complementOperator;
	}
	
	public void setUnaryExpression(UnaryExpression unaryExpression) {

		this.unaryExpression = unaryExpression;
	}

	public UnaryExpression getUnaryExpression() {

		return this.unaryExpression;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		if(this.unaryExpression!=null) result.add(this.unaryExpression);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				// Replacing the operand keeps the operator, so swapping in a new UnaryExpression
				// leaves the prefix as it was.
				temp = new NodeListElement() {
					
					public Node getValue() {
						return unaryExpression;			
					}
					
					public void remove() {
						
						unaryExpression = null;
					}
					
					public void replace(Node newElement) {
						
						unaryExpression = (UnaryExpression) newElement;
					}			
				};
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptComplementedUnaryExpression(this, context);		
	}
}
