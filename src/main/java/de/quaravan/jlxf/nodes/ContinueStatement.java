package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The label is a plain String, not a node. It is never listed as a child, and visitors must read
 * it through getLabel. It stays null until setLabel is called.
 */
public class ContinueStatement extends Statement {

    public void setLabel(String s) {
        this.label = s;
    }

    public String getLabel() {
        return this.label;
    }

    private String label;

    /**
     * Computes the children nodes of this node. The nodes
     * are always returned in the same order, namely from top
     * to bottom and left to right.
     *
     * @return The ordered list of children nodes.
     * @see #getIterator()
     */
    public Enumeration<de.quaravan.jlxf.nodes.Node> getChildren() {
        // There are no node fields, so the result is always empty.
        Vector<Node> result = new Vector<>();
        return result.elements();
    }

    /**
     * Returns an iterator object for the list of children nodes
     * of this node.
     *
     * @return An iterator object for the list.
     * @see #getChildren()
     */
    public de.quaravan.jlxf.util.Iterator getIterator() {
        return new de.quaravan.jlxf.util.Iterator() {
            @Override
            protected void init() {
                NodeListElement previous = current;

            }
        };
    }

    @Override
    public void visit(Visitor visitor, Context c) throws VisitorException {
        visitor.acceptContinueStatement(this, c);
    }
}
