package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a InstanceOfExpressionTwoOps.
 * 
 * <p>
 * Grammar: RelationalExpression instanceof_kw ReferenceType
 * </p>
 */
public class InstanceOfExpressionTwoOps extends InstanceOfExpression {
	/**
	 * see {@link #setInstanceOfExpression(InstanceOfExpression)} and
	 * {@link #getInstanceOfExpression()}
	 */
	private InstanceOfExpression instanceOfExpression;
	/**
	 * see {@link #setType(Type)} and {@link #getType()}
	 */
	private Type type;

	/**
	 * Sets the InstanceOfExpression.
	 * 
	 * @param instanceOfExpression
	 *            see {@link #instanceOfExpression}
	 */
	public void setInstanceOfExpression(
			InstanceOfExpression instanceOfExpression) {
		this.instanceOfExpression = instanceOfExpression;
	}

	/**
	 * Returns the InstanceOfExpression.
	 * 
	 * @return instanceOfExpression
	 */
	public InstanceOfExpression getInstanceOfExpression() {
		return instanceOfExpression;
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
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		// The tested expression comes first, then the type, as in source order. A null part is
		// skipped.
		Vector<Node> result = new Vector<Node>();
		if (instanceOfExpression != null) {
			result.add(instanceOfExpression);
		}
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
				// Two slots read the fields at each call. They are present even when null, so the
				// type is always the second slot.
				temp = new NodeListElement() {
					public Node getValue() {
						return instanceOfExpression;
					}

					public void remove() {
						instanceOfExpression = null;
					}

					public void replace(Node newNode) {
						// The replacement must be an InstanceOfExpression, or the cast throws
						// ClassCastException.
						instanceOfExpression = (InstanceOfExpression) newNode;
					}
				};
				prev.setNextElement(temp);
				prev = temp;
				temp = new NodeListElement() {
					public Node getValue() {
						return type;
					}

					public void remove() {
						type = null;
					}

					public void replace(Node newNode) {
						// The field is declared as Type, so any Type is accepted here, not only a
						// ReferenceType.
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
		visitor.acceptInstanceOfExpressionTwoOps(this, ctx);
	}
}
