package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Left operand, operator string, right operand. The left may be any RelationalExpression,
 * including another node of this class, so chains nest on the left. The right must be a
 * ShiftExpression.
 */
public class RelationalExpressionTwoOps extends RelationalExpression {

    private RelationalExpression leftOperand;
    private String relationalOperator;
    private ShiftExpression rightOperand;

    public RelationalExpressionTwoOps() {
        super();
    }

    /**
     * Set the value of leftOperand
     * @param leftOperand the new value of leftOperand
     */
    public void setLeftOperand(RelationalExpression leftOperand) {
        this.leftOperand = leftOperand;
    }

    /**
     * Get the value of leftOperand
     * @return the value of leftOperand
     */
    public RelationalExpression getLeftOperand() {
        return this.leftOperand;
    }

    /**
     * Set the value of relationalOperator
     * @param relationalOperator the new value of relationalOperator
     */
    public void setRelationalOperator(String relationalOperator) {
        this.relationalOperator = relationalOperator;
    }

    /**
     * Get the value of relationalOperator
     * @return the value of relationalOperator
     */
    public String getRelationalOperator() {
        return this.relationalOperator;
    }

    /**
     * Set the value of rightOperand
     * @param rightOperand the new value of rightOperand
     */
    public void setRightOperand(ShiftExpression rightOperand) {
        this.rightOperand = rightOperand;
    }

    /**
     * Get the value of rightOperand
     * @return the value of rightOperand
     */
    public ShiftExpression getRightOperand() {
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
                        // Throws ClassCastException if the new node is not a RelationalExpression.
                        leftOperand = (RelationalExpression)newElement;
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
                        // Throws ClassCastException if the new node is not a ShiftExpression, even
                        // when it is a RelationalExpression.
                        rightOperand = (ShiftExpression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptRelationalExpressionTwoOps(this, context);
    }

}
