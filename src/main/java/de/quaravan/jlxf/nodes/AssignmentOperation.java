package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The left slot takes a ConditionalExpression. The right takes any Expression, including another
 * AssignmentOperation, so a = b = c fits as left = a, right = (b = c).
 */
public class AssignmentOperation extends Expression {

    /**
     * leftOperand of AssignmentOperation.
     */
    private ConditionalExpression leftOperand;

    /**
     * Sets the leftOperand AST Node of the AssignmentOperation.
     *
     * @param leftOperand ConditionalExpression
     */
    public void setLeftOperand(ConditionalExpression leftOperand) {
        this.leftOperand = leftOperand;
    }

    /**
     * Returns the leftOperand AST Node of the AssignmentOperation.
     *
     * @return leftOperand ConditionalExpression.
     */
    public ConditionalExpression getLeftOperand() {
        return this.leftOperand;
    }

    /**
     * assignmentOperator of AssignmentOperation.
     */
    private String assignmentOperator;

    /**
     * Sets the assignmentOperator String of the AssignmentOperation.
     *
     * @param assignmentOperator String
     */
    public void setAssignmentOperator(String assignmentOperator) {
        // Stored as given, with no check against a set of operators; null is accepted.
        this.assignmentOperator = assignmentOperator;
    }

    /**
     * Returns the assignmentOperator String of the AssignmentOperation.
     *
     * @return assignmentOperator String.
     */
    public String getAssignmentOperator() {
        return this.assignmentOperator;
    }

    /**
     * rightOperand of AssignmentOperation.
     */
    private Expression rightOperand;

    /**
     * Sets the rightOperand AST Node of the AssignmentOperation.
     *
     * @param rightOperand Expression
     */
    public void setRightOperand(Expression rightOperand) {
        this.rightOperand = rightOperand;
    }

    /**
     * Returns the rightOperand AST Node of the AssignmentOperation.
     *
     * @return rightOperand Expression.
     */
    public Expression getRightOperand() {
        return this.rightOperand;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // Null operands are skipped, so a lone child could be either side.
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

                // Left, then right, linked after current in getChildren order. Both elements exist
                // even while a field is null.
                Iterator.NodeListElement temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return AssignmentOperation.this.leftOperand;
                    }


                    public void remove() {
                        // Removal is a plain null assignment; getChildren then omits this operand.
                        AssignmentOperation.this.leftOperand = null;
                    }


                    public void replace(Node newElement) {
                        // A node that is not a ConditionalExpression throws ClassCastException and
                        // leaves the field unchanged.
                        AssignmentOperation.this.leftOperand = (ConditionalExpression) newElement;
                    }
                };
                previous.setNextElement(temp);
                // previous advances so the right element links behind the left one.
                previous = temp;
                temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return AssignmentOperation.this.rightOperand;
                    }


                    public void remove() {
                        AssignmentOperation.this.rightOperand = null;
                    }


                    public void replace(Node newElement) {
                        // Any Expression passes this cast, so the right slot accepts a wider range
                        // of replacements than the left.
                        AssignmentOperation.this.rightOperand = (Expression) newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptAssignmentOperation(this, context);
    }
}
