package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * modifiers, name and arrayDimension are plain values. Type parameters, result type, formal
 * parameters, exceptions and block are the child nodes.
 */
public class MethodDeclaration extends ClassBodyDeclaration
{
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
    /**
     * Starts as an empty vector, so addTypeParameter works without a prior set call. The same
     * holds for formalParameters and exceptions.
     */
    private Vector<TypeParameter> typeParameters = new Vector<TypeParameter>();

    /**
      * Sets the member variable {@link #typeParameters typeParameters}.
    */
    public void setTypeParameters (final Vector<TypeParameter> typeParameters)
    {
        // Stores the given vector without copying. With null here, getChildren throws
        // NullPointerException at addAll; setFormalParameters and setExceptions behave the same
        // way.
        this.typeParameters = typeParameters;
    }

    /**
      * Adds an element to {@link #typeParameters typeParameters}.
    */
    public void addTypeParameter (final TypeParameter typeParameter)
    {
        this.typeParameters.add(typeParameter);
    }

    /**
      * Returns the member variable {@link #typeParameters typeParameters}.
    */
    public Vector<TypeParameter> getTypeParameters()
    {
        return typeParameters;
    }
    private ResultType resultType;

    /**
      * Sets the member variable {@link #resultType resultType}.
    */
    public void setResultType (final ResultType resultType)
    {
        this.resultType = resultType;
    }

    /**
      * Returns the member variable {@link #resultType resultType}.
    */
    public ResultType getResultType()
    {
        return resultType;
    }
    private String name;

    /**
      * Sets the member variable {@link #name name}.
    */
    public void setName (final String name)
    {
        this.name = name;
    }

    /**
      * Returns the member variable {@link #name name}.
    */
    public String getName()
    {
        return name;
    }
    private Vector<FormalParameter> formalParameters = new Vector<FormalParameter>();

    /**
      * Sets the member variable {@link #formalParameters formalParameters}.
    */
    public void setFormalParameters (final Vector<FormalParameter> formalParameters)
    {
        this.formalParameters = formalParameters;
    }

    /**
      * Adds an element to {@link #formalParameters formalParameters}.
    */
    public void addFormalParameter (final FormalParameter formalParameter)
    {
        this.formalParameters.add(formalParameter);
    }

    /**
      * Returns the member variable {@link #formalParameters formalParameters}.
    */
    public Vector<FormalParameter> getFormalParameters()
    {
        return formalParameters;
    }
    /**
     * Plain int kept as set, defaulting to 0. It is not a child node.
     */
    private int arrayDimension;

    /**
      * Sets the member variable {@link #arrayDimension arrayDimension}.
    */
    public void setArrayDimension (final int arrayDimension)
    {
        this.arrayDimension = arrayDimension;
    }

    /**
      * Returns the member variable {@link #arrayDimension arrayDimension}.
    */
    public int getArrayDimension()
    {
        return arrayDimension;
    }
    private Vector<ReferenceType> exceptions = new Vector<ReferenceType>();

    /**
      * Sets the member variable {@link #exceptions exceptions}.
    */
    public void setExceptions (final Vector<ReferenceType> exceptions)
    {
        this.exceptions = exceptions;
    }

    /**
      * Adds an element to {@link #exceptions exceptions}.
    */
    public void addException (final ReferenceType exception)
    {
        this.exceptions.add(exception);
    }

    /**
      * Returns the member variable {@link #exceptions exceptions}.
    */
    public Vector<ReferenceType> getExceptions()
    {
        return exceptions;
    }
    private Block block;

    /**
      * Sets the member variable {@link #block block}.
    */
    public void setBlock (final Block block)
    {
        this.block = block;
    }

    /**
      * Returns the member variable {@link #block block}.
    */
    public Block getBlock()
    {
        return block;
    }

    /**
      * Returns an enumeration with all children.
    */
    public Enumeration<Node> getChildren()
    {
        // Fixed order: type parameters, result type, formal parameters, exceptions, block. Each
        // list adds all its elements, possibly none, and null single fields are skipped.
        final Vector<Node> result = new Vector<Node>();
        result.addAll(typeParameters);
        if (resultType != null)
            result.add(resultType);
        result.addAll(formalParameters);
        result.addAll(exceptions);
        if (block != null)
            result.add(block);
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
                // The chain mirrors the getChildren order. Each vector element receives the vector
                // that its field references when init runs.
                temp = new VectorNodeListElement(typeParameters);
                previous.setNextElement(temp);
                previous = temp;
                // Single-field elements read their field on each call and stay linked when it is
                // null.
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return resultType;
                    }
                    public void remove()
                    {
                        resultType = null;
                    }
                    public void replace(final Node newElement)
                    {
                        resultType = (ResultType)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
                temp = new VectorNodeListElement(formalParameters);
                previous.setNextElement(temp);
                previous = temp;
                temp = new VectorNodeListElement(exceptions);
                previous.setNextElement(temp);
                previous = temp;
                // Last element. remove sets block to null, so a later getChildren omits it.
                temp = new NodeListElement()
                {
                    public Node getValue()
                    {
                        return block;
                    }
                    public void remove()
                    {
                        block = null;
                    }
                    public void replace(final Node newElement)
                    {
                        block = (Block)newElement;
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
        visitor.acceptMethodDeclaration(this, context);
    }

}
