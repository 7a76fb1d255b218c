/*
 * Statement node holding one optional expression as its only child. getChildren includes the
 * expression only when it is non-null. The iterator always chains one slot, whose getValue may
 * return null and whose remove and replace write straight to the field. visit hands the node to
 * the visitor's return-statement callback.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ReturnStatement extends Statement {

    private Expression expression;

    public ReturnStatement() {
        super();
    }

    /**
     * Set the value of expression
     * @param expression the new value of expression
     */
    public void setExpression(Expression expression) {
        this.expression = expression;
    }

    /**
     * Get the value of expression
     * @return the value of expression
     */
    public Expression getExpression() {
        return this.expression;
    }

    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();
        // With no expression the enumeration is empty, so a child walk treats the node as a leaf.
        if (expression != null) {
            result.add(expression);
        }
        return result.elements();
    }

    public Iterator getIterator() {
        return new Iterator() {
            protected void init() {
                Iterator.NodeListElement previous = this.current;
                Iterator.NodeListElement temp = new Iterator.NodeListElement(){
                    public Node getValue() {
                        return expression;
                    }
                    public void remove() {
                        expression = null;
                    }
                    public void replace(Node newElement) {
                        // A node that is not an Expression makes the cast throw ClassCastException
                        // before the field changes.
                        expression = (Expression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptReturnStatement(this, context);
    }

}
