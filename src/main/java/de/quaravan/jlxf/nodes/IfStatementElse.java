package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a IfStatementElse.
 * 
 * <p>
 * Grammar: "if" "(" Expression ")" Statement "else" Statement
 * </p>
 */
public class IfStatementElse extends IfStatement {
	/**
	 * see {@link #setExpression(Expression)} and {@link #getExpression()}
	 */
	private Expression expression;
	/**
	 * see {@link #setThenStatement(Statement)} and {@link #getThenStatement()}
	 */
	private Statement thenStatement;
	/**
	 * see {@link #setElseStatement(Statement)} and {@link #getElseStatement()}
	 */
	private Statement elseStatement;

	/**
	 * Sets the Expression.
	 * 
	 * @param expression
	 *            see {@link #expression}
	 */
	public void setExpression(Expression expression) {
		this.expression = expression;
	}

	/**
	 * Returns the Expression.
	 * 
	 * @return expression
	 */
	public Expression getExpression() {
		return expression;
	}

	/**
	 * Sets the Statement.
	 * 
	 * @param thenStatement
	 *            see {@link #thenStatement}
	 */
	public void setThenStatement(Statement thenStatement) {
		this.thenStatement = thenStatement;
	}

	/**
	 * Returns the Statement.
	 * 
	 * @return thenStatement
	 */
	public Statement getThenStatement() {
		return thenStatement;
	}

	/**
	 * Sets the Statement.
	 * 
	 * @param elseStatement
	 *            see {@link #elseStatement}
	 */
	public void setElseStatement(Statement elseStatement) {
		this.elseStatement = elseStatement;
	}

	/**
	 * Returns the Statement.
	 * 
	 * @return elseStatement
	 */
	public Statement getElseStatement() {
		return elseStatement;
	}

	/**
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		// Children come in source order: condition, then-branch, else-branch. Null parts are
		// skipped, so a position does not identify a part; with no condition, the then-branch
		// comes first.
		Vector<Node> result = new Vector<Node>();
		if (expression != null) {
			result.add(expression);
		}
		if (thenStatement != null) {
			result.add(thenStatement);
		}
		if (elseStatement != null) {
			result.add(elseStatement);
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
				// Three slots are chained in the same order as getChildren. Each stays present
				// even when its field is null, so slot positions are fixed.
				temp = new NodeListElement() {
					public Node getValue() {
						return expression;
					}

					// Removing only nulls the field, and getChildren then reports one child fewer.
					public void remove() {
						expression = null;
					}

					public void replace(Node newNode) {
						// The cast throws ClassCastException if the new node is not an Expression.
						expression = (Expression) newNode;
					}
				};
				prev.setNextElement(temp);
				prev = temp;
				temp = new NodeListElement() {
					public Node getValue() {
						return thenStatement;
					}

					public void remove() {
						thenStatement = null;
					}

					public void replace(Node newNode) {
						// Only a Statement is accepted here; the else slot below has the same
						// rule.
						thenStatement = (Statement) newNode;
					}
				};
				prev.setNextElement(temp);
				prev = temp;
				temp = new NodeListElement() {
					public Node getValue() {
						return elseStatement;
					}

					public void remove() {
						elseStatement = null;
					}

					public void replace(Node newNode) {
						elseStatement = (Statement) newNode;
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
		visitor.acceptIfStatementElse(this, ctx);
	}
}
