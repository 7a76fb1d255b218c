package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The type name is held as a plain string, not as a child node. Neither getChildren nor the
 * iterator yields anything.
 */
public class PrimitiveType extends Type {

    private String type;

    public PrimitiveType() {
        super();
    }

    /**
     * Set the value of type
     * @param type the new value of type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Get the value of type
     * @return the value of type
     */
    public String getType() {
        return this.type;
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

    /**
     * Dispatches to acceptPrimitiveType, not to the Type method.
     */
    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptPrimitiveType(this, context);
    }

}
