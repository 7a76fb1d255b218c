package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Nested initializers are kept in insertion order. ArrayInitializer is itself a
 * VariableInitializer, so an entry can be another ArrayInitializer, as in {{1, 2}, {3}}.
 */
public class ArrayInitializer extends VariableInitializer {

    /**
     * variableInitializers of ArrayInitializer.
     */
    private Vector<VariableInitializer> variableInitializers = new Vector<VariableInitializer>();

    /**
     * Sets the variableInitializers VariableInitializers of the ArrayInitializer.
     *
     * @param variableInitializers Vector with VariableInitializers.
     */
    public void setVariableInitializers(Vector<VariableInitializer> variableInitializers) {
        // Stored without copying. A null vector makes getChildren and addVariableInitializer throw
        // NullPointerException.
        this.variableInitializers = variableInitializers;
    }

    /**
     * Adds an variableInitializer (VariableInitializer) to the <code>variableInitializers</code> vector.
     *
     * @param variableInitializer VariableInitializer that should be appended
     *                            to the <code>variableInitializers</code> vector.
     */
    public void addVariableInitializer(VariableInitializer variableInitializer) {
        this.variableInitializers.add(variableInitializer);
    }

    /**
     * Returns the variableInitializers VariableInitializers of the ArrayInitializer.
     *
     * @return variableInitializers Vector with VariableInitializers.
     */
    public Vector<VariableInitializer> getVariableInitializers() {
        return this.variableInitializers;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    @Override
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // A fresh vector holds the entries, so later additions do not change this enumeration. An
        // empty initializer yields no children.
        result.addAll(this.variableInitializers);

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

                // One element wraps the field's vector and covers all entries.
                Iterator.NodeListElement temp = new Iterator.VectorNodeListElement(ArrayInitializer.this.variableInitializers);
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptArrayInitializer(this, context);
    }
}
