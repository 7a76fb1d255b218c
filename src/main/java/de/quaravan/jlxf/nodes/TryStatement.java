/*
 * Models a try statement as a try block, an ordered list of catch blocks and an optional finally
 * block. getChildren and the iterator both follow that order: try, each catch, then finally, with
 * getChildren skipping null blocks. The iterator links three elements: a try-block slot, one
 * element over the catch vector and a finally slot. The two single slots write back to their
 * fields. visit dispatches to acceptTryStatement.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a TryStatement
 */
public class TryStatement extends Statement {
	private Block tryBlock;
	/**
	 * Initialised empty so addCatchBlock works at once; a null passed to setCatchBlocks makes
	 * getChildren throw from addAll.
	 */
	private Vector<CatchBlock> catchBlocks = new Vector<CatchBlock>();
	private Block finallyBlock;
	
	
	
	public void setTryBlock(Block tryBlock) {
		this.tryBlock=tryBlock;
	}
	public Block getTryBlock() {
		return this.tryBlock;
	}
	public void setCatchBlocks(Vector<CatchBlock> catchBlocks) {
		this.catchBlocks=catchBlocks;
	}
	public void addCatchBlock(CatchBlock catchBlock) {
		this.catchBlocks.add(catchBlock);
	}
	public Vector<CatchBlock> getCatchBlocks() {
		return this.catchBlocks;
	}
	
	public void setFinallyBlock(Block finallyBlock) {
		this.finallyBlock=finallyBlock;
	}
	public Block getFinallyBlock() {
		return this.finallyBlock;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
		if (this.tryBlock != null) {result.add(this.tryBlock);}
		result.addAll(this.catchBlocks);
		// For example, a try block, two catches and no finally give three children, indexes 0 to
		// 2, with the catches at 1 and 2.
		if (this.finallyBlock != null) {result.add(this.finallyBlock);}
		
		return result.elements();
	}
	
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				Iterator.NodeListElement previous = current;
				Iterator.NodeListElement temp;
				
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return TryStatement.this.tryBlock;
					}
					public void remove() {
						TryStatement.this.tryBlock = null;
					}
					public void replace(Node newElement) {
						TryStatement.this.tryBlock = (Block) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
				temp = new Iterator.VectorNodeListElement(TryStatement.this.catchBlocks);
				previous.setNextElement(temp);
				previous = temp;
				
				temp = new Iterator.NodeListElement() {
					public Node getValue() {
						return TryStatement.this.finallyBlock;
					}
					public void remove() {
						TryStatement.this.finallyBlock = null;
					}
					public void replace(Node newElement) {
						TryStatement.this.finallyBlock = (Block) newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptTryStatement(this, context);
	}

}
