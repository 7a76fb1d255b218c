/*
 * Holds a character literal whose text is stored as a String value rather than as a child node. It
 * is a leaf: getChildren returns an empty enumeration and the iterator's init appends no elements,
 * so tree walks see no children beneath it.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class CharacterLiteral extends Literal {
	
	private String value;



	public void setValue(String value) {

		this.value = value;
	}

	public String getValue() {

		return this.value;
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

		visitor.acceptCharacterLiteral(this, context);		
	}
}
