/*
 * Represents a cast: the target type followed by the operand unary expression, kept as two child
 * nodes. getChildren lists them in that order and leaves out nulls, and the iterator chains one
 * editable element per field in the same order, each element changing this node's field directly.
 * visit dispatches to the cast-specific visitor method.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class CastExpression extends UnaryExpressionNotPlusMinus {
	
	private Type targetType;
	
	private UnaryExpression unaryExpression;
	
	
	
	public void setTargetType(Type targetType) {

		this.targetType = targetType;
	}

	public Type getTargetType() {

		return this.targetType;
	}
	
	public void setUnaryExpression(UnaryExpression unaryExpression) {

		this.unaryExpression = unaryExpression;
	}

	public UnaryExpression getUnaryExpression() {

		return this.unaryExpression;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		// Order matters for walkers: the type comes before the operand, matching the iterator
		// chain.
		if(this.targetType!=null) result.add(this.targetType);
		if(this.unaryExpression!=null) result.add(this.unaryExpression);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				temp = new NodeListElement() {
					
					public Node getValue() {
						return targetType;			
					}
					
					public void remove() {
						
						targetType = null;
					}
					
					public void replace(Node newElement) {
						
						// A replacement that is not a Type fails the cast with ClassCastException
						// and leaves the field unchanged.
						targetType = (Type) newElement;
					}			
				};
	
				// Each new element is linked after the previous one, so the chain reads current,
				// then the targetType slot, then the unaryExpression slot.
				previous.setNextElement(temp);
				previous = temp;				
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

		visitor.acceptCastExpression(this, context);		
	}
}
