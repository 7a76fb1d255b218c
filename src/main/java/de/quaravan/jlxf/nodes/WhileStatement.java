/*
 * Represents a while loop as a condition expression and a body statement. Both are children in a
 * fixed order: getChildren lists the condition before the body and skips either one if it is null.
 * getIterator chains two slots after the current element, condition first, and each slot reads and
 * writes its field directly. visit forwards to acceptWhileStatement.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * grammar element type: WhileStatement
 * actual member types: Expression, Statement
 * </p>
 */

public class WhileStatement extends Statement {

	private Expression expression; 
    public void setExpression(Expression expression) {
    	this.expression=expression;
	}
	public Expression getExpression() {
    	return expression;
	}
	
	private Statement statement; 
    public void setStatement(Statement statement) {
    	this.statement=statement;
	}
	public Statement getStatement() {
    	return statement;
	}

	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		if(expression != null)
			result.add(expression);
		if(statement != null)
			result.add(statement);
		return result.elements();
	}

	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
			@Override
			protected void init() {
				NodeListElement previous = current;
				NodeListElement temp;
				
				// Condition slot. It is linked even when expression is null, and getValue then
				// returns null. replace requires an Expression; any other node throws
				// ClassCastException.
				temp = new NodeListElement() {
					public Node getValue() {
						return expression;
					}
					public void remove() {
						expression = null;
					}
					public void replace(Node newElement) {
						expression = (Expression)newElement;
					}
				};
				// Advancing previous to this slot makes the body slot chain after the condition.
				// This keeps iterator order the same as getChildren.
				previous.setNextElement(temp);
				previous = temp;
				
				// Body slot. replace requires a Statement, and remove leaves the loop without a
				// body, so getChildren then lists only the condition.
				temp = new NodeListElement() {
					public Node getValue() {
						return statement;
					}
					public void remove() {
						statement = null;
					}
					public void replace(Node newElement) {
						statement = (Statement)newElement;
					}
				};
				previous.setNextElement(temp);
				previous = temp;
			}
		};
	}
	
	@Override
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptWhileStatement(this, context);
	}
}
