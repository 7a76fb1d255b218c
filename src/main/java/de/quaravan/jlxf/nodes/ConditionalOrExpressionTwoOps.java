/*
 * Represents a binary conditional-or node with a left and a right operand. getChildren copies the
 * set operands into a new list in left-then-right order, and getIterator builds two linked slots
 * bound to the operand fields, so a tree walker can read, remove or replace either operand on this
 * node itself. visit passes the node to the visitor method for this type.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ConditionalOrExpressionTwoOps extends ConditionalOrExpression {

    public void setLeftOperand(ConditionalOrExpression op) {
        this.leftOperand = op;
    }

    public ConditionalOrExpression getLeftOperand() {
        return this.leftOperand;
    }

    /**
     * Left is itself a ConditionalOrExpression, so chains of or-operations nest leftward; the
     * right takes a ConditionalAndExpression, which here is a subclass of ConditionalOrExpression.
     */
    private ConditionalOrExpression leftOperand;

    public void setRightOperand(ConditionalAndExpression op) {
        this.rightOperand = op;
    }

    public ConditionalAndExpression getRightOperand() {
        return this.rightOperand;
    }

    private ConditionalAndExpression rightOperand;

    /**
     * Computes the children nodes of this node. The nodes
     * are always returned in the same order, namely from top
     * to bottom and left to right.
     *
     * @return The ordered list of children nodes.
     * @see #getIterator()
     */
    public Enumeration<de.quaravan.jlxf.nodes.Node> getChildren() {
        // The snapshot skips null operands, so a node with neither operand set yields an empty
        // enumeration.
        Vector<Node> result = new Vector<>();
        if (leftOperand != null) result.add(leftOperand);
        if (rightOperand != null) result.add(rightOperand);
        return result.elements();
    }

    /**
     * Returns an iterator object for the list of children nodes
     * of this node.
     *
     * @return An iterator object for the list.
     * @see #getChildren()
     */
    public de.quaravan.jlxf.util.Iterator getIterator() {
        return new de.quaravan.jlxf.util.Iterator() {
            @Override
            protected void init() {
                // Both slots are linked after current regardless of null fields, left before
                // right, the same order getChildren uses.
                NodeListElement previous = current;
                NodeListElement temp1 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return leftOperand;
                    }
                    @Override
                    public void remove() {
                        leftOperand = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        leftOperand = (ConditionalOrExpression) newElement;
                    }
                };
                previous.setNextElement(temp1);
                previous = temp1;
                NodeListElement temp2 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return rightOperand;
                    }
                    @Override
                    public void remove() {
                        rightOperand = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        // A replacement that is not a ConditionalAndExpression fails the cast with
                        // ClassCastException before the field is written.
                        rightOperand = (ConditionalAndExpression) newElement;
                    }
                };
                previous.setNextElement(temp2);
                previous = temp2;
            }
        };
    }

    @Override
    public void visit(Visitor visitor, Context c) throws VisitorException {
        visitor.acceptConditionalOrExpressionTwoOps(this, c);
    }
}
