package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Interface body entry that wraps a single field declaration, so it has at most one child.
 */
public class InterfaceFieldDeclaration extends InterfaceBodyDeclaration
{
    private FieldDeclaration fieldDeclaration;

    /**
      * Sets the member variable {@link #fieldDeclaration fieldDeclaration}.
    */
    public void setFieldDeclaration (final FieldDeclaration fieldDeclaration)
    {
        this.fieldDeclaration = fieldDeclaration;
    }

    /**
      * Returns the member variable {@link #fieldDeclaration fieldDeclaration}.
    */
    public FieldDeclaration getFieldDeclaration()
    {
        return fieldDeclaration;
    }

    /**
      * Returns an enumeration with all children.
    */
    public Enumeration<Node> getChildren()
    {
        final Vector<Node> result = new Vector<Node>();
        // A null field is left out, and the enumeration then has no elements.
        if (fieldDeclaration != null)
            result.add(fieldDeclaration);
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
                // This element is linked even when the field is null, and getValue then returns
                // null. It reads the field on each call, so a later setFieldDeclaration is seen.
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return fieldDeclaration;
                    }
                    public void remove()
                    {
                        fieldDeclaration = null;
                    }
                    public void replace(final Node newElement)
                    {
                        // The cast runs before the assignment, so a node of another type throws
                        // ClassCastException and leaves the field unchanged.
                        fieldDeclaration = (FieldDeclaration)newElement;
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
        visitor.acceptInterfaceFieldDeclaration(this, context);
    }

}
