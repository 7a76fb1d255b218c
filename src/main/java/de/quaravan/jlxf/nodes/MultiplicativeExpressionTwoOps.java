package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Binary multiplicative expression. The operator is a String and is not a child; only the two
 * operands are walked.
 */
public class MultiplicativeExpressionTwoOps extends MultiplicativeExpression
{
    private MultiplicativeExpression leftOperand;

    /**
      * Sets the member variable {@link #leftOperand leftOperand}.
    */
    public void setLeftOperand (final MultiplicativeExpression leftOperand)
    {
        this.leftOperand = leftOperand;
    }

    /**
      * Returns the member variable {@link #leftOperand leftOperand}.
    */
    public MultiplicativeExpression getLeftOperand()
    {
        return leftOperand;
    }
    private String multiplicativeOperator;

    /**
      * Sets the member variable {@link #multiplicativeOperator multiplicativeOperator}.
    */
    public void setMultiplicativeOperator (final String multiplicativeOperator)
    {
        this.multiplicativeOperator = multiplicativeOperator;
    }

    /**
      * Returns the member variable {@link #multiplicativeOperator multiplicativeOperator}.
    */
    public String getMultiplicativeOperator()
    {
        return multiplicativeOperator;
    }
    private UnaryExpression rightOperand;

    /**
      * Sets the member variable {@link #rightOperand rightOperand}.
    */
    public void setRightOperand (final UnaryExpression rightOperand)
    {
        this.rightOperand = rightOperand;
    }

    /**
      * Returns the member variable {@link #rightOperand rightOperand}.
    */
    public UnaryExpression getRightOperand()
    {
        return rightOperand;
    }

    /**
      * Returns an enumeration with all children.
    */
    public Enumeration<Node> getChildren()
    {
        final Vector<Node> result = new Vector<Node>();
        // Left comes before right. A null operand is skipped, so the enumeration can hold fewer
        // than two nodes.
        if (leftOperand != null)
            result.add(leftOperand);
        if (rightOperand != null)
            result.add(rightOperand);
        return result.elements();
    }

    /**
      * Returns a new {@link Iterator Iterator}.
    */
    public Iterator getIterator()
    {
        return new Iterator()
        {
            protected void init()
            {
                NodeListElement previous = current;
                NodeListElement temp;
                // Both operand elements stay linked when their field is null, so the iterator
                // order is always left, then right.
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return leftOperand;
                    }
                    public void remove()
                    {
                        leftOperand = null;
                    }
                    public void replace(final Node newElement)
                    {
                        // Only a MultiplicativeExpression fits on the left. Any other node throws
                        // ClassCastException before the assignment.
                        leftOperand = (MultiplicativeExpression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return rightOperand;
                    }
                    public void remove()
                    {
                        rightOperand = null;
                    }
                    public void replace(final Node newElement)
                    {
                        // The right side accepts only a UnaryExpression, which is narrower than
                        // the left side's type.
                        rightOperand = (UnaryExpression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }
    
    /**
      * Visits a {@link Visitor Visitor}.
      *
      * @param visitor the visitor to visit
      * @exception VisitorException when the visitor encounters an error
      * (e.g. because it is restricted to another type of {@link Node Node})
    */
    public void visit (final Visitor visitor, final Context context) throws VisitorException
    {
        visitor.acceptMultiplicativeExpressionTwoOps(this, context);
    }

}
