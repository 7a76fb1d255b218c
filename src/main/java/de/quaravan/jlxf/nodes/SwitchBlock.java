/*
 * Groups one optional switch label with the block statements that follow it. getChildren returns
 * the label first, when set, and then the statements in vector order. The iterator links the same
 * two parts in that order: a label slot whose remove and replace write the field, then one element
 * built over the statement vector. visit dispatches to acceptSwitchBlock.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a SwitchBlock
 */
public class SwitchBlock extends Node {
	private SwitchLabel switchLabel;
	/**
	 * Starts empty rather than null so addBlockStatement and getChildren work before any setter
	 * call.
	 */
	private Vector<BlockStatement> blockStatements = new Vector<BlockStatement>();
	
	public void setSwitchLabel(SwitchLabel switchLabel) {
		this.switchLabel=switchLabel;
	}
	public SwitchLabel getSwitchLabel() {
		return this.switchLabel;
	}
	public void setBlockStatements(Vector<BlockStatement> blockStatements) {
		this.blockStatements=blockStatements;
	}
	public void addBlockStatement(BlockStatement blockStatement) {
		this.blockStatements.add(blockStatement);
	}
	public Vector<BlockStatement> getBlockStatements() {
		return this.blockStatements;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
		if (this.switchLabel != null) {result.add(this.switchLabel);}
		result.addAll(this.blockStatements);
		
		return result.elements();
	}
	
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				Iterator.NodeListElement previous = current;
				Iterator.NodeListElement temp;
				
				// The slot is linked even when the label is null, and its getValue then returns
				// null; getChildren instead omits it, so with no label and two statements
				// getChildren gives just two nodes.
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return SwitchBlock.this.switchLabel;
					}
					public void remove() {
						SwitchBlock.this.switchLabel = null;
					}
					public void replace(Node newElement) {
						SwitchBlock.this.switchLabel = (SwitchLabel) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
				temp = new Iterator.VectorNodeListElement(SwitchBlock.this.blockStatements);
				previous.setNextElement(temp);
				previous = temp;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptSwitchBlock(this, context);
	}

}
