/*
 * Keeps an ordered vector of statement expressions as the children of this node. getChildren
 * copies the references into a new vector, so the enumeration it returns is unaffected by later
 * adds. The iterator instead hands the stored vector itself to a single vector-backed element.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a StatementExpressionList
 */
public class StatementExpressionList extends ForInit {
	private Vector<StatementExpression> statementExpressions = new Vector<StatementExpression>();
	
	
	/**
	 * Stores the given vector itself, so later adds go into the caller's vector; passing null
	 * makes getChildren fail with a NullPointerException from addAll.
	 */
	public void setStatementExpressions(Vector<StatementExpression> statementExpressions) {
		this.statementExpressions=statementExpressions;
	}
	public void addStatementExpression(StatementExpression statementExpression) {
		this.statementExpressions.add(statementExpression);
	}
	public Vector<StatementExpression> getStatementExpressions() {
		return this.statementExpressions;
	}
	
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		
		result.addAll(this.statementExpressions);
		
		return result.elements();
	}
	
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				Iterator.NodeListElement previous = current;
				Iterator.NodeListElement temp;
				
				temp = new Iterator.VectorNodeListElement(StatementExpressionList.this.statementExpressions);
				previous.setNextElement(temp);
				previous = temp;
				
			}
			
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {
		visitor.acceptStatementExpressionList(this, context);
	}

}
