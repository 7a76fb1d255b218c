/*
 * Models a break statement whose optional label is kept as a plain String, not as a child node.
 * With no child nodes, getChildren returns an empty enumeration and the iterator's init links
 * nothing after the current element, so walks pass through it.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class BreakStatement extends Statement {
	
	private String label;



	public void setLabel(String label) {

		this.label = label;
	}

	public String getLabel() {

		return this.label;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptBreakStatement(this, context);		
	}
}
