package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Arguments are kept in insertion order. The setter stores the given vector itself and the getter
 * returns it, so edits through either show up in getChildren.
 */
public class Arguments extends PrimarySuffix {

    /**
     * arguments of Arguments.
     */
    private Vector<Expression> arguments = new Vector<Expression>();

    /**
     * Sets the arguments Expressions of the Arguments.
     *
     * @param arguments Vector with Expressions.
     */
    public void setArguments(Vector<Expression> arguments) {
        // The vector is not copied. A null one makes getChildren and addArgument throw
        // NullPointerException.
        this.arguments = arguments;
    }

    /**
     * Adds an argument (Expression) to the <code>arguments</code> vector.
     *
     * @param argument Expression that should be appended
     *                 to the <code>arguments</code> vector.
     */
    public void addArgument(Expression argument) {
        this.arguments.add(argument);
    }

    /**
     * Returns the arguments expressions of the Arguments.
     *
     * @return arguments Vector with Expressions.
     */
    public Vector<Expression> getArguments() {
        return this.arguments;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    @Override
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // The arguments are copied into a fresh vector, so this enumeration does not change if
        // arguments are added later. No arguments gives an empty enumeration.
        result.addAll(this.arguments);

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

                // All arguments share one element wrapping the field's vector, rather than one
                // element per argument.
                Iterator.NodeListElement temp = new Iterator.VectorNodeListElement(Arguments.this.arguments);
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptArguments(this, context);
    }
}
