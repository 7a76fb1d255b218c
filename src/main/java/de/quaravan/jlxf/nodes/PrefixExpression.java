/*
 * Syntax-tree node for a prefix operator string applied to one primary expression. Only the
 * operand is a child: getChildren lists it when it is non-null, and the iterator chains a single
 * slot that reads, nulls or replaces the field directly. The operator string is stored as given
 * and is not part of either walk. visit forwards this node to the visitor's prefix callback.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class PrefixExpression extends UnaryExpression {

    /**
     * No check is made on the value, and it stays null until setPrefixOperator is called.
     */
    private String prefixOperator;
    private PrimaryExpression primaryExpression;

    public PrefixExpression() {
        super();
    }

    /**
     * Set the value of prefixOperator
     * @param prefixOperator the new value of prefixOperator
     */
    public void setPrefixOperator(String prefixOperator) {
        this.prefixOperator = prefixOperator;
    }

    /**
     * Get the value of prefixOperator
     * @return the value of prefixOperator
     */
    public String getPrefixOperator() {
        return this.prefixOperator;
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

    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();
        // When the operand is unset the enumeration is empty, while the iterator still offers its
        // slot with a null value.
        if (primaryExpression != null) {
            result.add(primaryExpression);
        }
        return result.elements();
    }

    public Iterator getIterator() {
        return new Iterator() {
            protected void init() {
                Iterator.NodeListElement previous = this.current;
                Iterator.NodeListElement temp = new Iterator.NodeListElement(){
                    public Node getValue() {
                        return primaryExpression;
                    }
                    public void remove() {
                        primaryExpression = null;
                    }
                    public void replace(Node newElement) {
                        // Replacing with a node that is not a PrimaryExpression fails with
                        // ClassCastException before the assignment, so the field keeps its old
                        // value.
                        primaryExpression = (PrimaryExpression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptPrefixExpression(this, context);
    }

}
