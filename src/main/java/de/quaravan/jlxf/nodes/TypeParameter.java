/*
 * Models a type parameter as an identifier plus one optional bound node. It exposes that bound to
 * tree walks in two ways: getChildren returns it in a zero- or one-element enumeration, and
 * getIterator links a single slot after the iterator's current element. That slot's remove and
 * replace write straight back into the field. visit hands the node to the visitor's type-parameter
 * callback.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * grammar element type: TypeParameter
 * actual member types: TypeBound
 * </p>
 */

public class TypeParameter extends Node {

	private String identifier; 
    public void setIdentifier(String identifier) {
    	this.identifier=identifier;
	}
	public String getIdentifier() {
    	return identifier;
	}
	
	private TypeBound typeBound; 
    public void setTypeBound(TypeBound typeBound) {
    	this.typeBound=typeBound;
	}
	public TypeBound getTypeBound() {
    	return typeBound;
	}

	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		// With no bound set, the enumeration is empty rather than holding a null entry.
		if(typeBound != null)
			result.add(typeBound);
		return result.elements();
	}

	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
			@Override
			protected void init() {
				NodeListElement previous = current;
				NodeListElement temp;
				
				// The slot reads the field on each call, so it always reflects the latest value.
				// replace casts to TypeBound, so any other node kind throws ClassCastException.
				// After remove, getChildren leaves the bound out.
				temp = new NodeListElement() {
					public Node getValue() {
						return typeBound;
					}
					public void remove() {
						typeBound = null;
					}
					public void replace(Node newElement) {
						typeBound = (TypeBound)newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
			}
		};
	}
	
	@Override
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptTypeParameter(this, context);
	}
}
