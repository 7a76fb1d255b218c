/*
 * Pairs a lock expression with the block it guards. getChildren lists whichever of the two is set,
 * expression first. The iterator links two single-field slots in the same order; each slot's
 * remove sets its field to null and its replace casts and stores the new node. visit dispatches to
 * acceptSynchronizedStatement.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a SynchronizedStatement
 */
public class SynchronizedStatement extends Statement {
	private Expression expression;
	private Block block;
	
	public void setExpression(Expression expression) {
		this.expression=expression;
	}
	public Expression getExpression() {
		return this.expression;
	}
	
	public void setBlock(Block block) {
		this.block=block;
	}
	public Block getBlock() {
		return this.block;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
		// Order matters for walkers: with both set, the expression is child 0 and the block child
		// 1; with only the block set, the block becomes child 0.
		if (this.expression != null) {result.add(this.expression);}
		if (this.block != null) {result.add(this.block);}
		
		return result.elements();
	}
	
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				Iterator.NodeListElement previous = current;
				Iterator.NodeListElement temp;
				
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return SynchronizedStatement.this.expression;
					}
					public void remove() {
						SynchronizedStatement.this.expression = null;
					}
					public void replace(Node newElement) {
						SynchronizedStatement.this.expression = (Expression) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return SynchronizedStatement.this.block;
					}
					public void remove() {
						SynchronizedStatement.this.block = null;
					}
					public void replace(Node newElement) {
						// A replacement that is not a Block throws ClassCastException before the
						// field changes.
						SynchronizedStatement.this.block = (Block) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptSynchronizedStatement(this, context);
	}

}
