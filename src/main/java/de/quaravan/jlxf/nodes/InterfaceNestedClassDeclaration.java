package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Interface body entry that holds one nested class declaration as its only child.
 */
public class InterfaceNestedClassDeclaration extends InterfaceBodyDeclaration
{
    private ClassDeclaration classDeclaration;

    /**
      * Sets the member variable {@link #classDeclaration classDeclaration}.
    */
    public void setClassDeclaration (final ClassDeclaration classDeclaration)
    {
        this.classDeclaration = classDeclaration;
    }

    /**
      * Returns the member variable {@link #classDeclaration classDeclaration}.
    */
    public ClassDeclaration getClassDeclaration()
    {
        return classDeclaration;
    }

    /**
      * Returns an enumeration with all children.
    */
    public Enumeration<Node> getChildren()
    {
        final Vector<Node> result = new Vector<Node>();
        // The children are rebuilt into a new vector on each call, and a null declaration yields
        // no elements.
        if (classDeclaration != null)
            result.add(classDeclaration);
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
                // One element stands for the field whether or not it is set. remove stores null
                // rather than unlinking the element.
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return classDeclaration;
                    }
                    public void remove()
                    {
                        classDeclaration = null;
                    }
                    public void replace(final Node newElement)
                    {
                        // Only a ClassDeclaration fits here. Another node type throws
                        // ClassCastException, and the old value stays.
                        classDeclaration = (ClassDeclaration)newElement;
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
        visitor.acceptInterfaceNestedClassDeclaration(this, context);
    }

}
