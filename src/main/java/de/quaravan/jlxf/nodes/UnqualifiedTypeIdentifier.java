/*
 * Holds a type name together with a list of type-argument nodes, kept in one Vector. getChildren
 * copies the arguments into a new Vector, while getIterator hands the list itself to a
 * VectorNodeListElement. visit calls the visitor's unqualified-type-identifier callback.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * grammar element type: UnqualifiedTypeIdentifier
 * actual member types: ReferenceType[0..*]
 * </p>
 */

public class UnqualifiedTypeIdentifier extends Node {

	private String identifier; 
    public void setIdentifier(String identifier) {
    	this.identifier=identifier;
	}
	public String getIdentifier() {
    	return identifier;
	}
	
	/**
	 * The list starts empty, so addTypeArgument works without a setter call. setTypeArguments
	 * stores the given Vector itself, so later changes made by the caller show up here. Passing
	 * null makes addTypeArgument and getChildren throw NullPointerException.
	 */
	private Vector<ReferenceType> typeArguments = new Vector<ReferenceType>(); 
    public void setTypeArguments(Vector<ReferenceType> typeArguments) {
    	this.typeArguments=typeArguments;
	}
	public void addTypeArgument(ReferenceType typeArgument) {
    	this.typeArguments.add(typeArgument);
	}
	public Vector<ReferenceType> getTypeArguments() {
    	return typeArguments;
	}

	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		// The result is a fresh Vector: with three arguments it yields those three in insertion
		// order. Arguments added after the call are not seen by an enumeration already returned.
		result.addAll(typeArguments);
		return result.elements();
	}

	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
			@Override
			protected void init() {
				NodeListElement previous = current;
				NodeListElement temp;
				
				// The live typeArguments Vector is passed, so edits made through the iterator act
				// on this node's own argument list.
				temp = new VectorNodeListElement(typeArguments);
				previous.setNextElement(temp);
				previous = temp;
			}
		};
	}
	
	@Override
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptUnqualifiedTypeIdentifier(this, context);
	}
}
