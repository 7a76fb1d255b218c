package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a InterfaceBound.
 * 
 * <p>
 * Grammar: extends_kw ClassOrInterfaceType
 * </p>
 */
public class InterfaceBound extends TypeBound {
	/**
	 * see {@link #setType(ClassOrInterfaceType)} and {@link #getType()}
	 */
	private ClassOrInterfaceType type;

	/**
	 * Sets the ClassOrInterfaceType.
	 * 
	 * @param type
	 *            see {@link #type}
	 */
	public void setType(ClassOrInterfaceType type) {
		this.type = type;
	}

	/**
	 * Returns the ClassOrInterfaceType.
	 * 
	 * @return type
	 */
	public ClassOrInterfaceType getType() {
		return type;
	}

	/**
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		// The bound type is the only child; a null type gives an empty enumeration.
		Vector<Node> result = new Vector<Node>();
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
				// The slot reads the field at each call and stays present when the field is null.
				temp = new NodeListElement() {
					public Node getValue() {
						return type;
					}

					public void remove() {
						type = null;
					}

					public void replace(Node newNode) {
						// Only a ClassOrInterfaceType is accepted; any other Type throws
						// ClassCastException.
						type = (ClassOrInterfaceType) newNode;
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
		visitor.acceptInterfaceBound(this, ctx);
	}
}
