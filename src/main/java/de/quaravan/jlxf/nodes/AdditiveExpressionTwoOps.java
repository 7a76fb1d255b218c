package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The left slot takes any AdditiveExpression, so three operands fit as left = (first op second),
 * right = third.
 */
public class AdditiveExpressionTwoOps extends AdditiveExpression {

    /**
     * leftOperand of AdditiveExpressionTwoOps.
     */
    private AdditiveExpression leftOperand;

    /**
     * Sets the leftOperand AST Node of the AdditiveExpressionTwoOps.
     *
     * @param leftOperand AdditiveExpression
     */
    public void setLeftOperand(AdditiveExpression leftOperand) {
        this.leftOperand = leftOperand;
    }

    /**
     * Returns the leftOperand AST Node of the AdditiveExpressionTwoOps.
     *
     * @return leftOperand AdditiveExpression.
     */
    public AdditiveExpression getLeftOperand() {
        return this.leftOperand;
    }

    /**
     * additiveOperator of AdditiveExpressionTwoOps.
     */
    private String additiveOperator;

    /**
     * Sets the additiveOperator String of the AdditiveExpressionTwoOps.
     *
     * @param additiveOperator String
     */
    public void setAdditiveOperator(String additiveOperator) {
        // Stored as given. Nothing ties it to a particular operator text, and null is accepted.
        this.additiveOperator = additiveOperator;
    }

    /**
     * Returns the additiveOperator String of the AdditiveExpressionTwoOps.
     *
     * @return additiveOperator String.
     */
    public String getAdditiveOperator() {
        return this.additiveOperator;
    }

    /**
     * rightOperand of AdditiveExpressionTwoOps.
     */
    private MultiplicativeExpression rightOperand;

    /**
     * Sets the rightOperand AST Node of the AdditiveExpressionTwoOps.
     *
     * @param rightOperand MultiplicativeExpression
     */
    public void setRightOperand(MultiplicativeExpression rightOperand) {
        this.rightOperand = rightOperand;
    }

    /**
     * Returns the rightOperand AST Node of the AdditiveExpressionTwoOps.
     *
     * @return rightOperand MultiplicativeExpression.
     */
    public MultiplicativeExpression getRightOperand() {
        return this.rightOperand;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // Null operands are skipped, so the result holds 0 to 2 nodes. A lone node's position does
        // not tell which operand it is.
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

                // One element per field, linked after current in getChildren order: left, then
                // right. Unlike the enumeration, the elements are created even when a field is
                // null.
                Iterator.NodeListElement temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return AdditiveExpressionTwoOps.this.leftOperand;
                    }


                    public void remove() {
                        // Clearing the field is the removal; getChildren then leaves this operand
                        // out.
                        AdditiveExpressionTwoOps.this.leftOperand = null;
                    }


                    public void replace(Node newElement) {
                        // The cast throws ClassCastException for a node that is not an
                        // AdditiveExpression, and the field keeps its old value.
                        AdditiveExpressionTwoOps.this.leftOperand = (AdditiveExpression) newElement;
                    }
                };
                previous.setNextElement(temp);
                // previous moves forward so the right operand's element is appended behind this
                // one, not directly after current.
                previous = temp;
                temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return AdditiveExpressionTwoOps.this.rightOperand;
                    }


                    public void remove() {
                        AdditiveExpressionTwoOps.this.rightOperand = null;
                    }


                    public void replace(Node newElement) {
                        // Any node other than a MultiplicativeExpression throws ClassCastException
                        // before the field changes.
                        AdditiveExpressionTwoOps.this.rightOperand = (MultiplicativeExpression) newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // Overrides the parent's dispatch so visitors receive this concrete node type.
        visitor.acceptAdditiveExpressionTwoOps(this, context);
    }
}
