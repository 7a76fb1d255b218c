package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Primary suffix wrapping one AllocationExpression. It has at most one child.
 */
public class DotAllocationExpression extends PrimarySuffix {

    public void setAllocationExpression(AllocationExpression op) {
        this.allocationExpression = op;
    }

    public AllocationExpression getAllocationExpression() {
        return this.allocationExpression;
    }

    private AllocationExpression allocationExpression;

    /**
     * Computes the children nodes of this node. The nodes
     * are always returned in the same order, namely from top
     * to bottom and left to right.
     *
     * @return The ordered list of children nodes.
     * @see #getIterator()
     */
    public Enumeration<de.quaravan.jlxf.nodes.Node> getChildren() {
        Vector<Node> result = new Vector<>();
        // An unset allocation expression gives an empty list, not a null entry.
        if (allocationExpression != null) result.add(allocationExpression);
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
                // The single element is bound to the field, so remove and replace through the
                // iterator update this node.
                NodeListElement temp1 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return allocationExpression;
                    }
                    @Override
                    public void remove() {
                        allocationExpression = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        // Throws ClassCastException unless the new node is an
                        // AllocationExpression, and the old value then stays.
                        allocationExpression = (AllocationExpression) newElement;
                    }
                };
                previous.setNextElement(temp1);
                previous = temp1;
            }
        };
    }

    @Override
    public void visit(Visitor visitor, Context c) throws VisitorException {
        visitor.acceptDotAllocationExpression(this, c);
    }
}
