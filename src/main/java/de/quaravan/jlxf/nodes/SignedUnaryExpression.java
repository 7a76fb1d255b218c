/*
 * Holds a sign string and one nested unary expression as a tree node. The operand is exposed both
 * as a read-only child enumeration and as a mutable iterator slot. getChildren lists the operand
 * only when it is set, while getIterator always links one slot whose remove and replace write
 * straight back to the field. visit hands the node to the visitor's matching accept method.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a signed UnaryExpression
 */
public class SignedUnaryExpression extends UnaryExpression {
	/**
	 * Plain text, not a node: getChildren and the iterator skip it, so tree walks never see it.
	 */
	private String sign;
	private UnaryExpression unaryExpression;
	
	public void setSign(String sign ) {
		this.sign = sign;
	}
	public String getSign() {
		return this.sign;
	}

	public void setUnaryExpression(UnaryExpression unaryExpression ) {
		this.unaryExpression = unaryExpression;
	}
	public UnaryExpression getUnaryExpression() {
		return this.unaryExpression;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
		if (this.unaryExpression != null) {result.add(this.unaryExpression);}
		
		return result.elements();
	}
	
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				Iterator.NodeListElement previous = current;
				Iterator.NodeListElement temp;
				
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return SignedUnaryExpression.this.unaryExpression;
					}
					public void remove() {
						SignedUnaryExpression.this.unaryExpression = null;
					}
					public void replace(Node newElement) {
						SignedUnaryExpression.this.unaryExpression = (UnaryExpression) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptSignedUnaryExpression(this, context);
	}

}
