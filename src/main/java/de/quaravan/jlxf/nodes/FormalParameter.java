package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a FormalParameter.
 * 
 * <p>
 * Grammar: Modifiers* Type VariableDeclaratorId
 * </p>
 */
public class FormalParameter extends Node {
	/**
	 * see {@link #setModifiers(int)} and {@link #getModifiers()}
	 */
	private int modifiers;
	/**
	 * see {@link #setType(Type)} and {@link #getType()}
	 */
	private Type type;
	/**
	 * see {@link #setVariableId(String)} and {@link #getVariableId()}
	 */
	private String variableId;
	/**
	 * see {@link #setDimension(int)} and {@link #getDimension()}
	 */
	private int dimension;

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
	 * Sets the Type.
	 * 
	 * @param type
	 *            see {@link #type}
	 */
	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * Returns the Type.
	 * 
	 * @return type
	 */
	public Type getType() {
		return type;
	}

	/**
	 * Sets the variableId value.
	 * 
	 * @param variableId
	 *            see {@link #variableId}
	 */
	public void setVariableId(String variableId) {
		this.variableId = variableId;
	}

	/**
	 * Returns the variableId value.
	 * 
	 * @return variableId
	 */
	public String getVariableId() {
		return variableId;
	}

	/**
	 * Sets the dimension value.
	 * 
	 * @param dimension
	 *            see {@link #dimension}
	 */
	public void setDimension(int dimension) {
		this.dimension = dimension;
	}

	/**
	 * Returns the dimension value.
	 * 
	 * @return dimension
	 */
	public int getDimension() {
		return dimension;
	}

	/**
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		// A fresh vector is built on each call, so changing the returned enumeration never changes
		// this node. Only the type is a child; the modifiers, name and dimension are plain values.
		Vector<Node> result = new Vector<Node>();
		// A null type is skipped, so the enumeration may be empty.
		if (type != null) {
			result.add(type);
		}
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
				// This slot reads and writes the type field at each call, so it follows later
				// setType calls. Unlike getChildren, the slot is present even when the type is
				// null.
				temp = new NodeListElement() {
					public Node getValue() {
						return type;
					}

					public void remove() {
						type = null;
					}

					public void replace(Node newNode) {
						// The cast throws ClassCastException if the replacement is not a Type.
						type = (Type) newNode;
					}
				};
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
		visitor.acceptFormalParameter(this, ctx);
	}
}
