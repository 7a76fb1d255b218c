package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Children come in this order: type, each bound, then arrayInitializer. additionalDimension is a
 * plain int, not a child node, and stays 0 until set.
 */
public class ArrayAllocationExpression extends AllocationExpression {

    /**
     * type of ArrayAllocationExpression.
     */
    private Type type;

    /**
     * Sets the type AST Node of the ArrayAllocationExpression.
     *
     * @param type Type
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Returns the type AST Node of the ArrayAllocationExpression.
     *
     * @return type Type.
     */
    public Type getType() {
        return this.type;
    }

    /**
     * bounds of ArrayAllocationExpression.
     */
    private Vector<Expression> bounds = new Vector<Expression>();

    /**
     * Sets the bounds Expressions of the ArrayAllocationExpression.
     *
     * @param bounds Vector with Expressions.
     */
    public void setBounds(Vector<Expression> bounds) {
        // Stored as given, not copied. A null vector makes getChildren and addBound throw
        // NullPointerException.
        this.bounds = bounds;
    }

    /**
     * Adds an bound (Expression) to the <code>bounds</code> vector.
     *
     * @param bound Expression that should be appended
     *              to the <code>bounds</code> vector.
     */
    public void addBound(Expression bound) {
        this.bounds.add(bound);
    }

    /**
     * Returns the bounds expressions of the ArrayAllocationExpression.
     *
     * @return bounds Vector with Expressions.
     */
    public Vector<Expression> getBounds() {
        return this.bounds;
    }

    /**
     * additionalDimension of ArrayAllocationExpression.
     */
    private int additionalDimension;

    /**
     * Sets the additionalDimension int of the ArrayAllocationExpression.
     *
     * @param additionalDimension int
     */
    public void setAdditionalDimension(int additionalDimension) {
        // No range check is made; any int, including a negative one, is stored unchanged.
        this.additionalDimension = additionalDimension;
    }

    /**
     * Returns the additionalDimension int of the ArrayAllocationExpression.
     *
     * @return additionalDimension int.
     */
    public int getAdditionalDimension() {
        return this.additionalDimension;
    }

    /**
     * arrayInitializer of ArrayAllocationExpression.
     */
    private ArrayInitializer arrayInitializer;

    /**
     * Sets the arrayInitializer AST Node of the ArrayAllocationExpression.
     *
     * @param arrayInitializer ArrayInitializer
     */
    public void setArrayInitializer(ArrayInitializer arrayInitializer) {
        this.arrayInitializer = arrayInitializer;
    }

    /**
     * Returns the arrayInitializer AST Node of the ArrayAllocationExpression.
     *
     * @return arrayInitializer ArrayInitializer.
     */
    public ArrayInitializer getArrayInitializer() {
        return this.arrayInitializer;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    @Override
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // For example, a set type, two bounds and no initializer give three children: type, bound
        // 1, bound 2.
        if (this.type != null) {
            result.add(this.type);
        }

        // Bounds are added in vector order; an empty vector adds nothing.
        result.addAll(this.bounds);

        if (this.arrayInitializer != null) {
            result.add(this.arrayInitializer);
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

                // Three elements are linked after current: type, the bounds vector, then
                // arrayInitializer, matching getChildren order. The single-field elements exist
                // even when their field is null.
                Iterator.NodeListElement temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return ArrayAllocationExpression.this.type;
                    }


                    public void remove() {
                        ArrayAllocationExpression.this.type = null;
                    }


                    public void replace(Node newElement) {
                        // A node that is not a Type throws ClassCastException before the field
                        // changes.
                        ArrayAllocationExpression.this.type = (Type) newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
                // One element wraps the whole bounds vector rather than one element per bound.
                temp = new Iterator.VectorNodeListElement(ArrayAllocationExpression.this.bounds);
                previous.setNextElement(temp);
                // previous moves on so arrayInitializer is linked after the bounds element.
                previous = temp;
                temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return ArrayAllocationExpression.this.arrayInitializer;
                    }


                    public void remove() {
                        ArrayAllocationExpression.this.arrayInitializer = null;
                    }


                    public void replace(Node newElement) {
                        // The same cast rule applies, with ArrayInitializer.
                        ArrayAllocationExpression.this.arrayInitializer = (ArrayInitializer) newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptArrayAllocationExpression(this, context);
    }
}
