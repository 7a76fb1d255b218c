/*
 * Leaf node carrying one identifier string. It reports no children and its iterator links no
 * elements after current, so the identifier is read only through its getter. visit dispatches to
 * acceptSuperPrimaryPrefix.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a SuperPrimaryPrefix
 */
public class SuperPrimaryPrefix extends PrimaryPrefix {
	/**
	 * Plain string, not a node, so changing it goes through setIdentifier rather than the
	 * iterator.
	 */
	private String identifier;
	
	public void setIdentifier(String identifier) {
		this.identifier=identifier;
	}
	public String getIdentifier() {
		return this.identifier;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
		
		return result.elements();
	}
	
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				Iterator.NodeListElement previous = current;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptSuperPrimaryPrefix(this, context);
	}

}
