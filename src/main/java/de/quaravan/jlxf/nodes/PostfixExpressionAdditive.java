/*
 * Syntax-tree node pairing one primary expression with a postfix operator string. The operand is
 * the only child: getChildren reports it when it is non-null, and the iterator exposes one slot
 * through which a traversal can read, clear or replace the field in place. The operator is plain
 * data outside both, so child walks never see it. visit goes to the visitor's callback for this
 * exact class, not the inherited postfix one.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class PostfixExpressionAdditive extends PostfixExpression {

    private PrimaryExpression primaryExpression;
    /**
     * Stored exactly as set, and nothing here checks that it holds an operator or is non-null.
     */
    private String postfixOperator;

    public PostfixExpressionAdditive() {
        super();
    }

    /**
     * Set the value of primaryExpression
     * @param primaryExpression the new value of primaryExpression
     */
    public void setPrimaryExpression(PrimaryExpression primaryExpression) {
        this.primaryExpression = primaryExpression;
    }

    /**
     * Get the value of primaryExpression
     * @return the value of primaryExpression
     */
    public PrimaryExpression getPrimaryExpression() {
        return this.primaryExpression;
    }

    /**
     * Set the value of postfixOperator
     * @param postfixOperator the new value of postfixOperator
     */
    public void setPostfixOperator(String postfixOperator) {
        this.postfixOperator = postfixOperator;
    }

    /**
     * Get the value of postfixOperator
     * @return the value of postfixOperator
     */
    public String getPostfixOperator() {
        return this.postfixOperator;
    }

    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();
        // A null operand is skipped, so an unset node yields an empty enumeration.
        if (primaryExpression != null) {
            result.add(primaryExpression);
        }
        return result.elements();
    }

    public Iterator getIterator() {
        return new Iterator() {
            protected void init() {
                Iterator.NodeListElement previous = this.current;
                // Anonymous slot bound to the primaryExpression field: remove sets it to null and
                // replace writes through, so changes land in this node.
                Iterator.NodeListElement temp = new Iterator.NodeListElement(){
                    public Node getValue() {
                        return primaryExpression;
                    }
                    public void remove() {
                        primaryExpression = null;
                    }
                    public void replace(Node newElement) {
                        // The cast throws ClassCastException if the new node is not a
                        // PrimaryExpression.
                        primaryExpression = (PrimaryExpression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptPostfixExpressionAdditive(this, context);
    }

}
