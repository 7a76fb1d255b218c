package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * There are two Expression slots. Both take the same type, so only the field they sit in tells
 * them apart.
 */
public class AssertStatement extends Statement {

    /**
     * assertionExpression of AssertStatement.
     */
    private Expression assertionExpression;

    /**
     * Sets the assertionExpression AST Node of the AssertStatement.
     *
     * @param assertionExpression Expression
     */
    public void setAssertionExpression(Expression assertionExpression) {
        this.assertionExpression = assertionExpression;
    }

    /**
     * Returns the assertionExpression AST Node of the AssertStatement.
     *
     * @return assertionExpression Expression.
     */
    public Expression getAssertionExpression() {
        return this.assertionExpression;
    }

    /**
     * assertionName of AssertStatement.
     */
    private Expression assertionName;

    /**
     * Sets the assertionName AST Node of the AssertStatement.
     *
     * @param assertionName Expression
     */
    public void setAssertionName(Expression assertionName) {
        this.assertionName = assertionName;
    }

    /**
     * Returns the assertionName AST Node of the AssertStatement.
     *
     * @return assertionName Expression.
     */
    public Expression getAssertionName() {
        return this.assertionName;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    @Override
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // The order is assertionExpression, then assertionName. If only assertionName is set it
        // comes first, so position alone does not identify the slot.
        if (this.assertionExpression != null) {
            result.add(this.assertionExpression);
        }

        if (this.assertionName != null) {
            result.add(this.assertionName);
        }

        return result.elements();
    }


    /**
     * Returns an Iterator to iterate over all children of this Node.
     * This feature is needed to remove or replace a child Node.
     *
     * @return Iterator to iterate over all children of this Node.
     */
    @Override
    public Iterator getIterator() {
        return new Iterator() {
            @Override
            protected void init() {
                Iterator.NodeListElement previous = this.current;

                // The elements follow getChildren order and are linked even for null fields, so
                // the iterator always offers two slots.
                Iterator.NodeListElement temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return AssertStatement.this.assertionExpression;
                    }


                    public void remove() {
                        // Clearing the field drops it from getChildren.
                        AssertStatement.this.assertionExpression = null;
                    }


                    public void replace(Node newElement) {
                        // Any Expression passes this cast. Other nodes throw ClassCastException
                        // and leave the field unchanged.
                        AssertStatement.this.assertionExpression = (Expression) newElement;
                    }
                };
                previous.setNextElement(temp);
                // previous advances so assertionName's element follows this one.
                previous = temp;
                temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return AssertStatement.this.assertionName;
                    }


                    public void remove() {
                        AssertStatement.this.assertionName = null;
                    }


                    public void replace(Node newElement) {
                        AssertStatement.this.assertionName = (Expression) newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptAssertStatement(this, context);
    }
}
