/*
 * Wraps an InterfaceDeclaration as a member of a class body, mirroring the nested-class wrapper.
 * Its single child is the interface declaration: getChildren omits it when null, while the
 * iterator always links one slot for it, whose getValue may then return null. visit routes the
 * node to the nested-interface visitor method.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ClassNestedInterfaceDeclaration extends ClassBodyDeclaration {
	
	private InterfaceDeclaration interfaceDeclaration;
	
	
	
	public void setInterfaceDeclaration(InterfaceDeclaration interfaceDeclaration) {

		this.interfaceDeclaration = interfaceDeclaration;
	}

	public InterfaceDeclaration getInterfaceDeclaration() {

		return this.interfaceDeclaration;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		if(this.interfaceDeclaration!=null) result.add(this.interfaceDeclaration);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				temp = new NodeListElement() {
					
					public Node getValue() {
						return interfaceDeclaration;			
					}
					
					public void remove() {
						
						interfaceDeclaration = null;
					}
					
					public void replace(Node newElement) {
						
						// The cast admits only an InterfaceDeclaration; any node that is not one
						// throws ClassCastException.
						interfaceDeclaration = (InterfaceDeclaration) newElement;
					}			
				};
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptClassNestedInterfaceDeclaration(this, context);		
	}
}
