package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * componentType is a child node. dimension is a plain int, not a child, and stays 0 until set.
 */
public class ArrayType extends ReferenceType {

    /**
     * componentType of ArrayType.
     */
    private Type componentType;

    /**
     * Sets the componentType AST Node of the ArrayType.
     *
     * @param componentType Type
     */
    public void setComponentType(Type componentType) {
        this.componentType = componentType;
    }

    /**
     * Returns the componentType AST Node of the ArrayType.
     *
     * @return componentType Type.
     */
    public Type getComponentType() {
        return this.componentType;
    }

    /**
     * dimension of ArrayType.
     */
    private int dimension;

    /**
     * Sets the dimension int of the ArrayType.
     *
     * @param dimension int
     */
    public void setDimension(int dimension) {
        // No range check is made; any int, including 0 or a negative value, is stored.
        this.dimension = dimension;
    }

    /**
     * Returns the dimension int of the ArrayType.
     *
     * @return dimension int.
     */
    public int getDimension() {
        return this.dimension;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    @Override
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // A null componentType gives an empty enumeration.
        if (this.componentType != null) {
            result.add(this.componentType);
        }

        return result.elements();
    }


    /**
     * Returns an Iterator to iterate over all children of this Node.
     * This feature is needed to remove or replace a child Node.
     *
     * @return Iterator to iterate over all children of this Node.
     */
    @Override
    public Iterator getIterator() {
        return new Iterator() {
            @Override
            protected void init() {
                Iterator.NodeListElement previous = this.current;

                // One element for componentType, created even when the field is null.
                Iterator.NodeListElement temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return ArrayType.this.componentType;
                    }


                    public void remove() {
                        ArrayType.this.componentType = null;
                    }


                    public void replace(Node newElement) {
                        // A node that is not a Type throws ClassCastException before the
                        // assignment.
                        ArrayType.this.componentType = (Type) newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptArrayType(this, context);
    }
}
