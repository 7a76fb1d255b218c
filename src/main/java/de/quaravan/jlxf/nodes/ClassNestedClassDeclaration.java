/*
 * Wraps a ClassDeclaration so it can sit among a class's body declarations. The wrapped
 * declaration is the only child: getChildren returns it unless it is null, and the iterator adds
 * one slot after current that reads, clears or replaces the field directly. visit hands the node
 * to its own visitor method rather than to the one for ClassDeclaration.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ClassNestedClassDeclaration extends ClassBodyDeclaration {
	
	private ClassDeclaration classDeclaration;
	
	
	
	public void setClassDeclaration(ClassDeclaration classDeclaration) {

		this.classDeclaration = classDeclaration;
	}

	public ClassDeclaration getClassDeclaration() {

		return this.classDeclaration;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		if(this.classDeclaration!=null) result.add(this.classDeclaration);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				temp = new NodeListElement() {
					
					public Node getValue() {
						return classDeclaration;			
					}
					
					public void remove() {
						
						// Removal only nulls the field; this wrapper itself stays wherever it is
						// held.
						classDeclaration = null;
					}
					
					public void replace(Node newElement) {
						
						classDeclaration = (ClassDeclaration) newElement;
					}			
				};
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptClassNestedClassDeclaration(this, context);		
	}
}
