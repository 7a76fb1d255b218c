/*
 * Models a switch as a selector expression followed by an ordered list of switch blocks.
 * getChildren lists the expression, when set, ahead of the blocks. The iterator links an
 * expression slot and then one vector-backed element over the blocks, in that same order. visit
 * dispatches to acceptSwitchStatement, overriding the Statement base.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a SwitchStatement
 */
public class SwitchStatement extends Statement {
	private Expression expression;
	private Vector<SwitchBlock> switchBlocks = new Vector<SwitchBlock>();
	
	
	
	public void setExpression(Expression expression) {
		this.expression=expression;
	}
	public Expression getExpression() {
		return this.expression;
	}
	/**
	 * Keeps the caller's vector itself; addSwitchBlock afterwards appends to that vector, and a
	 * null argument makes getChildren throw from addAll.
	 */
	public void setSwitchBlocks(Vector<SwitchBlock> switchBlocks) {
		this.switchBlocks=switchBlocks;
	}
	public void addSwitchBlock(SwitchBlock switchBlock) {
		this.switchBlocks.add(switchBlock);
	}
	public Vector<SwitchBlock> getSwitchBlocks() {
		return this.switchBlocks;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
		if (this.expression != null) {result.add(this.expression);}
		result.addAll(this.switchBlocks);
		
		return result.elements();
	}
	
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				Iterator.NodeListElement previous = current;
				Iterator.NodeListElement temp;
				
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return SwitchStatement.this.expression;
					}
					public void remove() {
						SwitchStatement.this.expression = null;
					}
					public void replace(Node newElement) {
						SwitchStatement.this.expression = (Expression) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
				// The vector held at this moment is passed, so a later setSwitchBlocks call swaps
				// the field but not the vector given to this element.
				temp = new Iterator.VectorNodeListElement(SwitchStatement.this.switchBlocks);
				previous.setNextElement(temp);
				previous = temp;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptSwitchStatement(this, context);
	}

}
