package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Left operand, operator string, right operand. The left may be any ShiftExpression, including
 * another node of this class, so chains nest on the left. The right must be an AdditiveExpression.
 */
public class ShiftExpressionTwoOps extends ShiftExpression {

    private ShiftExpression leftOperand;
    private String shiftOperator;
    private AdditiveExpression rightOperand;

    public ShiftExpressionTwoOps() {
        super();
    }

    /**
     * Set the value of leftOperand
     * @param leftOperand the new value of leftOperand
     */
    public void setLeftOperand(ShiftExpression leftOperand) {
        this.leftOperand = leftOperand;
    }

    /**
     * Get the value of leftOperand
     * @return the value of leftOperand
     */
    public ShiftExpression getLeftOperand() {
        return this.leftOperand;
    }

    /**
     * Set the value of shiftOperator
     * @param shiftOperator the new value of shiftOperator
     */
    public void setShiftOperator(String shiftOperator) {
        this.shiftOperator = shiftOperator;
    }

    /**
     * Get the value of shiftOperator
     * @return the value of shiftOperator
     */
    public String getShiftOperator() {
        return this.shiftOperator;
    }

    /**
     * Set the value of rightOperand
     * @param rightOperand the new value of rightOperand
     */
    public void setRightOperand(AdditiveExpression rightOperand) {
        this.rightOperand = rightOperand;
    }

    /**
     * Get the value of rightOperand
     * @return the value of rightOperand
     */
    public AdditiveExpression getRightOperand() {
        return this.rightOperand;
    }

    /**
     * Left first, then right. Null operands are left out, so a single element does not tell which
     * side is present.
     */
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();
        if (leftOperand != null) {
            result.add(leftOperand);
        }
        if (rightOperand != null) {
            result.add(rightOperand);
        }
        return result.elements();
    }

    /**
     * Both slots are linked even when they are null. Each replace casts to its own field type.
     */
    public Iterator getIterator() {
        return new Iterator() {
            protected void init() {
                Iterator.NodeListElement previous = this.current;
                Iterator.NodeListElement temp = new Iterator.NodeListElement(){
                    public Node getValue() {
                        return leftOperand;
                    }
                    public void remove() {
                        leftOperand = null;
                    }
                    public void replace(Node newElement) {
                        // Throws ClassCastException if the new node is not a ShiftExpression.
                        leftOperand = (ShiftExpression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
                temp = new Iterator.NodeListElement(){
                    public Node getValue() {
                        return rightOperand;
                    }
                    public void remove() {
                        rightOperand = null;
                    }
                    public void replace(Node newElement) {
                        // Throws ClassCastException if the new node is not an AdditiveExpression.
                        rightOperand = (AdditiveExpression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptShiftExpressionTwoOps(this, context);
    }

}
