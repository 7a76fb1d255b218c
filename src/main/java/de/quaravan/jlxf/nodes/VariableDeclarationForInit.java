/*
 * Wraps a local variable declaration as the initializer part of a for statement, one of the
 * ForInit forms. That declaration is the only child: getChildren lists it when it is non-null.
 * getIterator links one slot after the current element, and that slot reads, clears or replaces
 * the field directly. visit forwards to acceptVariableDeclarationForInit.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * grammar element type: VariableDeclarationForInit
 * actual member types: LocalVariableDeclaration
 * </p>
 */

public class VariableDeclarationForInit extends ForInit {

	private LocalVariableDeclaration localVariableDeclaration; 
    public void setLocalVariableDeclaration(LocalVariableDeclaration localVariableDeclaration) {
    	this.localVariableDeclaration=localVariableDeclaration;
	}
	public LocalVariableDeclaration getLocalVariableDeclaration() {
    	return localVariableDeclaration;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		if(localVariableDeclaration != null)
			result.add(localVariableDeclaration);
		return result.elements();
	}

	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
			@Override
			protected void init() {
				NodeListElement previous = current;
				NodeListElement temp;
				
				// Unlike getChildren, this slot is linked even when the field is null, in which
				// case getValue returns null. replace casts to LocalVariableDeclaration, so
				// another node kind throws ClassCastException. After remove, getChildren returns
				// an empty enumeration.
				temp = new NodeListElement() {
					public Node getValue() {
						return localVariableDeclaration;
					}
					public void remove() {
						localVariableDeclaration = null;
					}
					public void replace(Node newElement) {
						localVariableDeclaration = (LocalVariableDeclaration)newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
				
			}
		};
	}
	
	@Override
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptVariableDeclarationForInit(this, context);
	}
}
