package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents an Identifier.
 * 
 * <p>
 * Grammar: Identifier TypeArguments?
 * </p>
 */
public class Identifier extends PrimaryPrefix {
	/**
	 * see {@link #setTypeArguments(Vector)},
	 * {@link #addTypeArgument(ReferenceType)} and {@link #getTypeArguments()}
	 */
	private Vector<ReferenceType> typeArguments = new Vector<ReferenceType>();
	/**
	 * see {@link #setName(String)} and {@link #getName()}
	 */
	private String name;

	/**
	 * Sets the typeArguments value.
	 * 
	 * @param typeArguments
	 *            see {@link #typeArguments}
	 */
	public void setTypeArguments(Vector<ReferenceType> typeArguments) {
		// The vector is stored by reference, not copied. Passing null makes addTypeArgument and
		// getChildren throw NullPointerException.
		this.typeArguments = typeArguments;
	}

	/**
	 * Adds a typeArgument.
	 * 
	 * @param typeArgument
	 *            see {@link #typeArguments}
	 * 
	 */
	public void addTypeArgument(ReferenceType typeArgument) {
		typeArguments.add(typeArgument);
	}

	/**
	 * Returns the typeArguments value.
	 * 
	 * @return typeArguments
	 */
	public Vector<ReferenceType> getTypeArguments() {
		// Returns the live vector; changes made through it change this node.
		return typeArguments;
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
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		// Null entries in the vector are copied through as they are, unlike the null-checked
		// single fields of other nodes.
		result.addAll(typeArguments);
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
				// The element receives the vector held when init runs, so a later setTypeArguments
				// is not seen by it.
				temp = new VectorNodeListElement(typeArguments);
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
		visitor.acceptIdentifier(this, ctx);
	}
}
