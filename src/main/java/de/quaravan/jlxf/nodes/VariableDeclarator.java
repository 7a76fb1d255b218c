/*
 * Describes one declared variable by its name, an array dimension count and an optional
 * initializer node. Only the initializer is a child node. The name and dimension are plain values,
 * so neither getChildren nor the iterator slot reports them. visit forwards to
 * acceptVariableDeclarator.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * grammar element type: VariableDeclarator
 * actual member types: VariableInitializer
 * </p>
 */

public class VariableDeclarator extends Node {

	private String variableId; 
    public void setVariableId(String variableId) {
    	this.variableId=variableId;
	}
	public String getVariableId() {
    	return variableId;
	}

	/**
	 * Plain int, 0 until set; the setter stores any value without a range check.
	 */
	private int dimension; 
    public void setDimension(int dimension) {
    	this.dimension=dimension;
	}
	public int getDimension() {
    	return dimension;
	}
	
	private VariableInitializer variableInitializer; 
    public void setVariableInitializer(VariableInitializer variableInitializer) {
    	this.variableInitializer=variableInitializer;
	}
	public VariableInitializer getVariableInitializer() {
    	return variableInitializer;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		if(variableInitializer != null)
			result.add(variableInitializer);
		return result.elements();
	}

	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
			@Override
			protected void init() {
				NodeListElement previous = current;
				NodeListElement temp;
				
				// The slot works on the field itself. replace with a VariableInitializer subtype
				// swaps the initializer in place, and another node kind throws ClassCastException.
				// remove leaves the declarator without an initializer, so later getChildren calls
				// return an empty enumeration.
				temp = new NodeListElement() {
					public Node getValue() {
						return variableInitializer;
					}
					public void remove() {
						variableInitializer = null;
					}
					public void replace(Node newElement) {
						variableInitializer = (VariableInitializer)newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
			}
		};
	}
	
	@Override
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptVariableDeclarator(this, context);
	}
}
