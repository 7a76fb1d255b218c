/*
 * Represents a class or interface type as a list of UnqualifiedTypeIdentifier nodes. getChildren
 * copies the whole list into a fresh Vector, so later edits to the field do not change an
 * enumeration already returned, while the iterator hands the live list to a VectorNodeListElement.
 * An empty list gives no children.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ClassOrInterfaceType extends ReferenceType {
	
	/**
	 * Starts empty so addUnqualifiedTypeIdentifier works at once; the identifiers keep the order
	 * in which they were added.
	 */
	private Vector<UnqualifiedTypeIdentifier> unqualifiedTypeIdentifiers = new Vector<UnqualifiedTypeIdentifier>();
	
	
	
	public void setUnqualifiedTypeIdentifiers(Vector<UnqualifiedTypeIdentifier> unqualifiedTypeIdentifiers) {

		this.unqualifiedTypeIdentifiers = unqualifiedTypeIdentifiers;
	}

	public void addUnqualifiedTypeIdentifier(UnqualifiedTypeIdentifier unqualifiedTypeIdentifier) {

		this.unqualifiedTypeIdentifiers.add(unqualifiedTypeIdentifier);
	}

	public Vector<UnqualifiedTypeIdentifier> getUnqualifiedTypeIdentifiers() {

		// Returns the stored Vector itself, so changes made by the caller alter this type.
		return this.unqualifiedTypeIdentifiers;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		result.addAll(this.unqualifiedTypeIdentifiers);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				temp = new VectorNodeListElement(unqualifiedTypeIdentifiers);
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptClassOrInterfaceType(this, context);		
	}
}
