/*
 * Models a catch clause made of the caught FormalParameter and the handler Block. The two fields
 * are exposed as children in that order, either as a snapshot from getChildren that skips nulls or
 * through the iterator, which links a slot for each field after current even when the field is
 * null. visit passes the node to the catch-block visitor method.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class CatchBlock extends Node {
	
	private FormalParameter formalParameter;
	
	private Block block;
	
	
	
	public void setFormalParameter(FormalParameter formalParameter) {

		this.formalParameter = formalParameter;
	}

	public FormalParameter getFormalParameter() {

		return this.formalParameter;
	}
	
	public void setBlock(Block block) {

		this.block = block;
	}

	public Block getBlock() {

		return this.block;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		// An absent parameter or block is skipped, so the enumeration may hold zero, one or two
		// nodes.
		if(this.formalParameter!=null) result.add(this.formalParameter);
		if(this.block!=null) result.add(this.block);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				temp = new NodeListElement() {
					
					public Node getValue() {
						return formalParameter;			
					}
					
					public void remove() {
						
						formalParameter = null;
					}
					
					public void replace(Node newElement) {
						
						formalParameter = (FormalParameter) newElement;
					}			
				};
	
				previous.setNextElement(temp);
				previous = temp;				
				temp = new NodeListElement() {
					
					public Node getValue() {
						return block;			
					}
					
					public void remove() {
						
						// Clearing the block through the iterator leaves the parameter slot
						// untouched, because each slot changes only its own field.
						block = null;
					}
					
					public void replace(Node newElement) {
						
						block = (Block) newElement;
					}			
				};
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptCatchBlock(this, context);		
	}
}
