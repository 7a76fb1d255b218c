package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Interface body entry that wraps a single method declaration. getChildren and the iterator both
 * expose just that one node.
 */
public class InterfaceMethodDeclaration extends InterfaceBodyDeclaration
{
    private MethodDeclaration methodDeclaration;

    /**
      * Sets the member variable {@link #methodDeclaration methodDeclaration}.
    */
    public void setMethodDeclaration (final MethodDeclaration methodDeclaration)
    {
        this.methodDeclaration = methodDeclaration;
    }

    /**
      * Returns the member variable {@link #methodDeclaration methodDeclaration}.
    */
    public MethodDeclaration getMethodDeclaration()
    {
        return methodDeclaration;
    }

    /**
      * Returns an enumeration with all children.
    */
    public Enumeration<Node> getChildren()
    {
        final Vector<Node> result = new Vector<Node>();
        // Null is skipped here, giving an empty enumeration, while the iterator below still links
        // an element for it.
        if (methodDeclaration != null)
            result.add(methodDeclaration);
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
                // getValue, remove and replace all act on the field itself, so edits made through
                // the iterator change this node.
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return methodDeclaration;
                    }
                    public void remove()
                    {
                        methodDeclaration = null;
                    }
                    public void replace(final Node newElement)
                    {
                        // A node that is not a MethodDeclaration fails the cast with
                        // ClassCastException before the field is touched. Null is stored as it is.
                        methodDeclaration = (MethodDeclaration)newElement;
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
        visitor.acceptInterfaceMethodDeclaration(this, context);
    }

}
