/*
 * Models a class declaration: modifiers and name as plain values, plus type parameters, an
 * optional supertype, super interfaces and body members as child nodes. getChildren and the
 * iterator expose the children in the same fixed order: type parameters, supertype, super
 * interfaces, body declarations. The three list fields go through VectorNodeListElement, while the
 * single supertype gets an element that edits the field directly. The getters return the live
 * Vectors, so callers that add to them change this node.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ClassDeclaration extends TypeDeclaration {
	
	/**
	 * Modifiers are held as one int and are not reported as a child.
	 */
	private int modifiers;
	
	private String name;
	
	/**
	 * The list fields start as empty Vectors so the add methods work before any setter is called;
	 * storing null in one makes the matching add and getChildren throw NullPointerException.
	 */
	private Vector<TypeParameter> typeParameters = new Vector<TypeParameter>();
	
	private ReferenceType superType;
	
	private Vector<ReferenceType> superInterfaces = new Vector<ReferenceType>();
	
	private Vector<ClassBodyDeclaration> classBodyDeclarations = new Vector<ClassBodyDeclaration>();
	
	
	
	public void setModifiers(int modifiers) {

		this.modifiers = modifiers;
	}

	public int getModifiers() {

		return this.modifiers;
	}
	
	public void setName(String name) {

		this.name = name;
	}

	public String getName() {

		return this.name;
	}
	
	public void setTypeParameters(Vector<TypeParameter> typeParameters) {

		this.typeParameters = typeParameters;
	}

	public void addTypeParameter(TypeParameter typeParameter) {

		this.typeParameters.add(typeParameter);
	}

	public Vector<TypeParameter> getTypeParameters() {

		return this.typeParameters;
	}
	
	public void setSuperType(ReferenceType superType) {

		this.superType = superType;
	}

	public ReferenceType getSuperType() {

		return this.superType;
	}
	
	public void setSuperInterfaces(Vector<ReferenceType> superInterfaces) {

		this.superInterfaces = superInterfaces;
	}

	public void addSuperInterface(ReferenceType superInterface) {

		this.superInterfaces.add(superInterface);
	}

	public Vector<ReferenceType> getSuperInterfaces() {

		return this.superInterfaces;
	}
	
	public void setClassBodyDeclarations(Vector<ClassBodyDeclaration> classBodyDeclarations) {

		this.classBodyDeclarations = classBodyDeclarations;
	}

	public void addClassBodyDeclaration(ClassBodyDeclaration classBodyDeclaration) {

		this.classBodyDeclarations.add(classBodyDeclaration);
	}

	public Vector<ClassBodyDeclaration> getClassBodyDeclarations() {

		return this.classBodyDeclarations;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		// Example: two type parameters, a supertype, no interfaces and three members give six
		// children in that order; a null supertype drops the count to five.
		result.addAll(this.typeParameters);
		if(this.superType!=null) result.add(this.superType);
		result.addAll(this.superInterfaces);
		result.addAll(this.classBodyDeclarations);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				// VectorNodeListElement receives the Vector object the field holds when init runs;
				// a later setTypeParameters rebinds the field, not that object.
				temp = new VectorNodeListElement(typeParameters);
	
				previous.setNextElement(temp);
				previous = temp;				
				temp = new NodeListElement() {
					
					public Node getValue() {
						return superType;			
					}
					
					public void remove() {
						
						superType = null;
					}
					
					public void replace(Node newElement) {
						
						superType = (ReferenceType) newElement;
					}			
				};
	
				previous.setNextElement(temp);
				previous = temp;				
				temp = new VectorNodeListElement(superInterfaces);
	
				previous.setNextElement(temp);
				previous = temp;				
				temp = new VectorNodeListElement(classBodyDeclarations);
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptClassDeclaration(this, context);		
	}
}
