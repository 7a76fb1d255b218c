package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This node has a single child slot: the index expression.
 */
public class ArraySelection extends PrimarySuffix {

    /**
     * index of ArraySelection.
     */
    private Expression index;

    /**
     * Sets the index AST Node of the ArraySelection.
     *
     * @param index Expression
     */
    public void setIndex(Expression index) {
        this.index = index;
    }

    /**
     * Returns the index AST Node of the ArraySelection.
     *
     * @return index Expression.
     */
    public Expression getIndex() {
        return this.index;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    @Override
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // With no index set, the enumeration is empty.
        if (this.index != null) {
            result.add(this.index);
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

                // The element is linked even when index is null. So the iterator always has one
                // slot, while getChildren may return none.
                Iterator.NodeListElement temp = new Iterator.NodeListElement() {
                    public Node getValue() {
                        return ArraySelection.this.index;
                    }


                    public void remove() {
                        // After removal, getChildren returns nothing.
                        ArraySelection.this.index = null;
                    }


                    public void replace(Node newElement) {
                        // A node that is not an Expression throws ClassCastException, and index
                        // keeps its value.
                        ArraySelection.this.index = (Expression) newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptArraySelection(this, context);
    }
}
