package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a InterfaceDeclaration.
 * 
 * <p>
 * Grammar: Modifiers* "interface" Identifier TypeParameters* ExtendsInterfaces*
 * "{" InterfaceBodyDeclaration* "}"
 * </p>
 */
public class InterfaceDeclaration extends TypeDeclaration {
	/**
	 * see {@link #setModifiers(int)} and {@link #getModifiers()}
	 */
	private int modifiers;
	/**
	 * see {@link #setName(String)} and {@link #getName()}
	 */
	private String name;
	/**
	 * see {@link #setTypeParameters(Vector)},
	 * {@link #addTypeParameter(TypeParameter)} and {@link #getTypeParameters()}
	 */
	private Vector<TypeParameter> typeParameters = new Vector<TypeParameter>();
	/**
	 * see {@link #setSuperTypes(Vector)}, {@link #addSuperType(ReferenceType)}
	 * and {@link #getSuperTypes()}
	 */
	private Vector<ReferenceType> superTypes = new Vector<ReferenceType>();
	/**
	 * see {@link #setInterfaceBodyDeclarations(Vector)},
	 * {@link #addInterfaceBodyDeclaration(InterfaceBodyDeclaration)} and
	 * {@link #getInterfaceBodyDeclarations()}
	 */
	private Vector<InterfaceBodyDeclaration> interfaceBodyDeclarations = new Vector<InterfaceBodyDeclaration>();

	/**
	 * Sets the modifiers value.
	 * 
	 * @param modifiers
	 *            see {@link #modifiers}
	 */
	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	/**
	 * Returns the modifiers value.
	 * 
	 * @return modifiers
	 */
	public int getModifiers() {
		return modifiers;
	}

	/**
	 * Sets the name value.
	 * 
	 * @param name
	 *            see {@link #name}
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the name value.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the typeParameters value.
	 * 
	 * @param typeParameters
	 *            see {@link #typeParameters}
	 */
	public void setTypeParameters(Vector<TypeParameter> typeParameters) {
		// The vector is stored by reference, not copied. A null vector makes addTypeParameter and
		// getChildren throw NullPointerException, and the same holds for the other two vector
		// setters.
		this.typeParameters = typeParameters;
	}

	/**
	 * Adds a typeParameter.
	 * 
	 * @param typeParameter
	 *            see {@link #typeParameters}
	 * 
	 */
	public void addTypeParameter(TypeParameter typeParameter) {
		typeParameters.add(typeParameter);
	}

	/**
	 * Returns the typeParameters value.
	 * 
	 * @return typeParameters
	 */
	public Vector<TypeParameter> getTypeParameters() {
		return typeParameters;
	}

	/**
	 * Sets the superTypes value.
	 * 
	 * @param superTypes
	 *            see {@link #superTypes}
	 */
	public void setSuperTypes(Vector<ReferenceType> superTypes) {
		this.superTypes = superTypes;
	}

	/**
	 * Adds a superType.
	 * 
	 * @param superType
	 *            see {@link #superTypes}
	 * 
	 */
	public void addSuperType(ReferenceType superType) {
		superTypes.add(superType);
	}

	/**
	 * Returns the superTypes value.
	 * 
	 * @return superTypes
	 */
	public Vector<ReferenceType> getSuperTypes() {
		// Returns the live vector; edits made through it change this node.
		return superTypes;
	}

	/**
	 * Sets the interfaceBodyDeclarations value.
	 * 
	 * @param interfaceBodyDeclarations
	 *            see {@link #interfaceBodyDeclarations}
	 */
	public void setInterfaceBodyDeclarations(
			Vector<InterfaceBodyDeclaration> interfaceBodyDeclarations) {
		this.interfaceBodyDeclarations = interfaceBodyDeclarations;
	}

	/**
	 * Adds a interfaceBodyDeclaration.
	 * 
	 * @param interfaceBodyDeclaration
	 *            see {@link #interfaceBodyDeclarations}
	 * 
	 */
	public void addInterfaceBodyDeclaration(
			InterfaceBodyDeclaration interfaceBodyDeclaration) {
		interfaceBodyDeclarations.add(interfaceBodyDeclaration);
	}

	/**
	 * Returns the interfaceBodyDeclarations value.
	 * 
	 * @return interfaceBodyDeclarations
	 */
	public Vector<InterfaceBodyDeclaration> getInterfaceBodyDeclarations() {
		return interfaceBodyDeclarations;
	}

	/**
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		// Children run type parameters, then super types, then body declarations; the name and
		// modifiers are values, not nodes. Example: interface A<T> extends B, C { void m(); }
		// gives T, B, C, then the declaration of m.
		Vector<Node> result = new Vector<Node>();
		// Unlike single fields, null entries in these vectors are copied through, not skipped.
		result.addAll(typeParameters);
		result.addAll(superTypes);
		result.addAll(interfaceBodyDeclarations);
		return result.elements();
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				NodeListElement prev;
				NodeListElement temp;
				prev = this.current;
				// Each element receives the vector held when init runs. A setter that swaps in a
				// new vector afterwards is not seen by an iterator that is already initialised.
				temp = new VectorNodeListElement(typeParameters);
				prev.setNextElement(temp);
				prev = temp;
				temp = new VectorNodeListElement(superTypes);
				prev.setNextElement(temp);
				prev = temp;
				// This order matches getChildren, so both walks meet the parts in the same
				// sequence.
				temp = new VectorNodeListElement(interfaceBodyDeclarations);
				prev.setNextElement(temp);
				prev = temp;
			}
		};
	}

	/**
	 * Invokes the visitor.
	 * @param visitor The visitor
	 * @param ctx The modifyable-context
	 */
	public void visit(Visitor visitor, Context ctx) throws VisitorException {
		visitor.acceptInterfaceDeclaration(this, ctx);
	}
}
