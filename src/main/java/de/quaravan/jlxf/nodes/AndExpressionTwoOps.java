package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * There is no operator field; the node type alone marks the operation. The left slot takes any
 * AndExpression, so three operands fit as left = (first with second), right = third.
 */
public class AndExpressionTwoOps extends AndExpression {

    /**
     * leftOperand of AndExpressionTwoOps.
     */
    private AndExpression leftOperand;

    /**
     * Sets the leftOperand AST Node of the AndExpressionTwoOps.
     *
     * @param leftOperand AndExpression
     */
    public void setLeftOperand(AndExpression leftOperand) {
        this.leftOperand = leftOperand;
    }

    /**
     * Returns the leftOperand AST Node of the AndExpressionTwoOps.
     *
     * @return leftOperand AndExpression.
     */
    public AndExpression getLeftOperand() {
        return this.leftOperand;
    }

    /**
     * rightOperand of AndExpressionTwoOps.
     */
    private EqualityExpression rightOperand;

    /**
     * Sets the rightOperand AST Node of the AndExpressionTwoOps.
     *
     * @param rightOperand EqualityExpression
     */
    public void setRightOperand(EqualityExpression rightOperand) {
        this.rightOperand = rightOperand;
    }

    /**
     * Returns the rightOperand AST Node of the AndExpressionTwoOps.
     *
     * @return rightOperand EqualityExpression.
     */
    public EqualityExpression getRightOperand() {
        return this.rightOperand;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // Null operands are left out, so the enumeration can hold fewer than two nodes.
        if (this.leftOperand != null) {
            result.add(this.leftOperand);
        }

        if (this.rightOperand != null) {
            result.add(this.rightOperand);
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

                // Two elements, left then right, linked after current in getChildren order. Unlike
                // the enumeration, they exist even when a field is null.
                Iterator.NodeListElement temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return AndExpressionTwoOps.this.leftOperand;
                    }


                    public void remove() {
                        // Nulling the field drops it from later getChildren results.
                        AndExpressionTwoOps.this.leftOperand = null;
                    }


                    public void replace(Node newElement) {
                        // A node that is not an AndExpression throws ClassCastException and leaves
                        // the field as it was.
                        AndExpressionTwoOps.this.leftOperand = (AndExpression) newElement;
                    }
                };
                previous.setNextElement(temp);
                // Moving previous forward keeps the right operand's element behind the left one.
                previous = temp;
                temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return AndExpressionTwoOps.this.rightOperand;
                    }


                    public void remove() {
                        AndExpressionTwoOps.this.rightOperand = null;
                    }


                    public void replace(Node newElement) {
                        // The same cast rule applies, with EqualityExpression.
                        AndExpressionTwoOps.this.rightOperand = (EqualityExpression) newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // Dispatches to the visitor's handler for this concrete type instead of the parent's.
        visitor.acceptAndExpressionTwoOps(this, context);
    }
}
