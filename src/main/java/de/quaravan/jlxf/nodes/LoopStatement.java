package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Statement with a shift expression and a statement; both are optional children.
 */
public class LoopStatement extends Statement
{
    private ShiftExpression shiftExpression;
    private Statement statement;

    /**
      * Sets the member variable {@link #shiftExpression shiftExpression}.
    */
    public void setShiftExpression (final ShiftExpression shiftExpression)
    {
        this.shiftExpression = shiftExpression;
    }

    /**
      * Returns the member variable {@link #shiftExpression shiftExpression}.
    */
    public ShiftExpression getShiftExpression()
    {
        return shiftExpression;
    }
    /**
      * Sets the member variable {@link #statement statement}.
    */
    public void setStatement (final Statement statement)
    {
        this.statement = statement;
    }

    /**
      * Returns the member variable {@link #statement statement}.
    */
    public Statement getStatement()
    {
        return statement;
    }

    /**
      * Returns an enumeration with all children.
    */
    public Enumeration<Node> getChildren()
    {
        // The order is shiftExpression, then statement. Each null field is skipped, so the
        // enumeration holds zero, one or two nodes.
        final Vector<Node> result = new Vector<Node>();
        if (shiftExpression != null)
            result.add(shiftExpression);
        if (statement != null)
            result.add(statement);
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
                // First element. It stays linked when the field is null, so the iterator always
                // has two elements, in the same order as getChildren.
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return shiftExpression;
                    }
                    public void remove()
                    {
                        shiftExpression = null;
                    }
                    public void replace(final Node newElement)
                    {
                        // A replacement that is not a ShiftExpression throws ClassCastException
                        // before the field changes.
                        shiftExpression = (ShiftExpression)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
                // Second element, for statement. Like the first, it reads and writes the field
                // directly on each call.
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return statement;
                    }
                    public void remove()
                    {
                        statement = null;
                    }
                    public void replace(final Node newElement)
                    {
                        statement = (Statement)newElement;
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
        visitor.acceptLoopStatement(this, context);
    }

}
