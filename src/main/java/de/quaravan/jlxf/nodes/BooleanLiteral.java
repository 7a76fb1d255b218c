package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A leaf node: value is a primitive, not a child, so getChildren is always empty. Until setValue
 * is called, value is false, the boolean default.
 */
public class BooleanLiteral extends Literal {

    /**
     * value of BooleanLiteral.
     */
    private boolean value;

    /**
     * Sets the value boolean of the BooleanLiteral.
     *
     * @param value boolean
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Returns the value boolean of the BooleanLiteral.
     *
     * @return value boolean.
     */
    public boolean getValue() {
        return this.value;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    @Override
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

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
                // Nothing is linked, so the iterator offers no slot.
                Iterator.NodeListElement previous = this.current;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptBooleanLiteral(this, context);
    }
}
