package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Base for literal nodes, with no child nodes. Subclasses such as NullLiteral override visit with
 * their own accept method.
 */
public abstract class Literal extends PrimaryPrefix
{
    /**
      * Returns an enumeration with all children.
    */
    public Enumeration<Node> getChildren()
    {
        final Vector<Node> result = new Vector<Node>();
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
                // No elements are linked after current, so this iterator has nothing to walk.
                NodeListElement previous = current;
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
        visitor.acceptLiteral(this, context);
    }

}
