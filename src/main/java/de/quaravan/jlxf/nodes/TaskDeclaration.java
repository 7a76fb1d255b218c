/*
 * Declaration node whose only child is one block. getChildren lists the block when set, and the
 * iterator links a single slot over the same field, so remove or replace through it change what
 * getChildren reports next. visit dispatches to acceptTaskDeclaration instead of the
 * TypeDeclaration base method.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a TaskDeclaration
 */
public class TaskDeclaration extends TypeDeclaration {
	private Block block;
	
	public void setBlock(Block block) {
		this.block=block;
	}
	public Block getBlock() {
		return this.block;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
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
						return TaskDeclaration.this.block;
					}
					public void remove() {
						TaskDeclaration.this.block = null;
					}
					public void replace(Node newElement) {
						// Throws ClassCastException for any node that is not a Block, keeping the
						// old block.
						TaskDeclaration.this.block = (Block) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptTaskDeclaration(this, context);
	}

}
