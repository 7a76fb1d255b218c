/*
 * Represents a class bound of a type parameter, wrapping one ClassOrInterfaceType as its only
 * child. getChildren returns it unless it is null, and the iterator links one slot after current
 * that reads, clears or swaps the type field in place. visit sends the node to the class-bound
 * visitor method.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ClassBound extends TypeBound {
	
	private ClassOrInterfaceType type;
	
	
	
	public void setType(ClassOrInterfaceType type) {

		this.type = type;
	}

	public ClassOrInterfaceType getType() {

		return this.type;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		if(this.type!=null) result.add(this.type);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				temp = new NodeListElement() {
					
					public Node getValue() {
						return type;			
					}
					
					public void remove() {
						
						type = null;
					}
					
					public void replace(Node newElement) {
						
						// Only a ClassOrInterfaceType fits here; any other node raises
						// ClassCastException on replace.
						type = (ClassOrInterfaceType) newElement;
					}			
				};
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptClassBound(this, context);		
	}
}
