/*
 * Abstract node derived directly from Node with no child slots: getChildren returns an empty
 * enumeration and the iterator adds no elements after its start. Subclasses supply content by
 * overriding both. Unless overridden, visit reaches the visitor's result-type callback.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public abstract class ResultType extends Node {

    public ResultType() {
        super();
    }

    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();
        return result.elements();
    }

    public Iterator getIterator() {
        return new Iterator() {
            protected void init() {
                Iterator.NodeListElement previous = this.current;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptResultType(this, context);
    }

}
