package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a InclusiveOrExpressionTwoOps.
 * 
 * <p>
 * Grammar: InclusiveOrExpression "|" ExclusiveOrExpression
 * </p>
 */
public class InclusiveOrExpressionTwoOps extends InclusiveOrExpression {
	/**
	 * see {@link #setLeftOperand(InclusiveOrExpression)} and
	 * {@link #getLeftOperand()}
	 */
	private InclusiveOrExpression leftOperand;
	/**
	 * see {@link #setRightOperand(ExclusiveOrExpression)} and
	 * {@link #getRightOperand()}
	 */
	private ExclusiveOrExpression rightOperand;

	/**
	 * Sets the InclusiveOrExpression.
	 * 
	 * @param leftOperand
	 *            see {@link #leftOperand}
	 */
	public void setLeftOperand(InclusiveOrExpression leftOperand) {
		this.leftOperand = leftOperand;
	}

	/**
	 * Returns the InclusiveOrExpression.
	 * 
	 * @return leftOperand
	 */
	public InclusiveOrExpression getLeftOperand() {
		return leftOperand;
	}

	/**
	 * Sets the ExclusiveOrExpression.
	 * 
	 * @param rightOperand
	 *            see {@link #rightOperand}
	 */
	public void setRightOperand(ExclusiveOrExpression rightOperand) {
		this.rightOperand = rightOperand;
	}

	/**
	 * Returns the ExclusiveOrExpression.
	 * 
	 * @return rightOperand
	 */
	public ExclusiveOrExpression getRightOperand() {
		return rightOperand;
	}

	/**
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		// The left operand comes before the right, matching source order. If one operand is null,
		// only the other is returned, so position alone does not tell which side it is.
		Vector<Node> result = new Vector<Node>();
		if (leftOperand != null) {
			result.add(leftOperand);
		}
		if (rightOperand != null) {
			result.add(rightOperand);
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
				// The left slot is typed InclusiveOrExpression and the grammar is left-recursive,
				// so a | b | c nests on the left: the outer node's left operand holds a | b.
				temp = new NodeListElement() {
					public Node getValue() {
						return leftOperand;
					}

					public void remove() {
						leftOperand = null;
					}

					public void replace(Node newNode) {
						// A replacement that is not an InclusiveOrExpression throws
						// ClassCastException. The right slot below needs an ExclusiveOrExpression.
						leftOperand = (InclusiveOrExpression) newNode;
					}
				};
				prev.setNextElement(temp);
				prev = temp;
				temp = new NodeListElement() {
					public Node getValue() {
						return rightOperand;
					}

					public void remove() {
						rightOperand = null;
					}

					public void replace(Node newNode) {
						rightOperand = (ExclusiveOrExpression) newNode;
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
		visitor.acceptInclusiveOrExpressionTwoOps(this, ctx);
	}
}
