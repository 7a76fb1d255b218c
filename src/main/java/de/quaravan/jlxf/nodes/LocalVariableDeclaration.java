package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Local variable declaration: modifiers, one type and any number of variable declarators.
 */
public class LocalVariableDeclaration extends BlockStatement
{
    /**
     * Stored as given. It is not a child node, and the iterator does not visit it.
     */
    private int modifiers;

    /**
      * Sets the member variable {@link #modifiers modifiers}.
    */
    public void setModifiers (final int modifiers)
    {
        this.modifiers = modifiers;
    }

    /**
      * Returns the member variable {@link #modifiers modifiers}.
    */
    public int getModifiers()
    {
        return modifiers;
    }
    private Type type;

    /**
      * Sets the member variable {@link #type type}.
    */
    public void setType (final Type type)
    {
        this.type = type;
    }

    /**
      * Returns the member variable {@link #type type}.
    */
    public Type getType()
    {
        return type;
    }
    private Vector<VariableDeclarator> variableDeclarators = new Vector<VariableDeclarator>();

    /**
      * Sets the member variable {@link #variableDeclarators variableDeclarators}.
    */
    public void setVariableDeclarators (final Vector<VariableDeclarator> variableDeclarators)
    {
        // Keeps the caller's vector itself, so later changes to that vector show up here. With
        // null, getChildren throws NullPointerException at addAll.
        this.variableDeclarators = variableDeclarators;
    }

    /**
      * Adds an element to {@link #variableDeclarators variableDeclarators}.
    */
    public void addVariableDeclarator (final VariableDeclarator variableDeclarator)
    {
        this.variableDeclarators.add(variableDeclarator);
    }

    /**
      * Returns the member variable {@link #variableDeclarators variableDeclarators}.
    */
    public Vector<VariableDeclarator> getVariableDeclarators()
    {
        // Returns the live vector, not a copy, so changes made through it alter this node.
        return variableDeclarators;
    }

    /**
      * Returns an enumeration with all children.
    */
    public Enumeration<Node> getChildren()
    {
        // The type comes first, then the declarators in list order. The iterator links them in the
        // same order.
        final Vector<Node> result = new Vector<Node>();
        if (type != null)
            result.add(type);
        result.addAll(variableDeclarators);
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
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return type;
                    }
                    public void remove()
                    {
                        type = null;
                    }
                    public void replace(final Node newElement)
                    {
                        type = (Type)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
                // Receives the vector that the field references when init runs.
                temp = new VectorNodeListElement(variableDeclarators);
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
        visitor.acceptLocalVariableDeclaration(this, context);
    }

}
