/*
 * Syntax-tree node made of an optional prefix followed by an ordered list of suffixes. getChildren
 * returns the prefix first, when it is set, and then every suffix in list order. The iterator
 * builds the same order as a chain of one prefix slot followed by a slot over the suffix vector.
 * visit sends the node to the visitor's primary-expression callback.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class PrimaryExpression extends PostfixExpression {

    private PrimaryPrefix primaryPrefix;
    private Vector<PrimarySuffix> primarySuffixs;

    public PrimaryExpression() {
        super();
        // Starts empty rather than null, so addPrimarySuffix and the addAll in getChildren work
        // before any setter is called.
        this.primarySuffixs = new Vector<PrimarySuffix>();
    }

    /**
     * Set the value of primaryPrefix
     * @param primaryPrefix the new value of primaryPrefix
     */
    public void setPrimaryPrefix(PrimaryPrefix primaryPrefix) {
        this.primaryPrefix = primaryPrefix;
    }

    /**
     * Get the value of primaryPrefix
     * @return the value of primaryPrefix
     */
    public PrimaryPrefix getPrimaryPrefix() {
        return this.primaryPrefix;
    }

    /**
     * Set the value of primarySuffixs
     * @param primarySuffixs the new value of primarySuffixs
     */
    public void setPrimarySuffixs(Vector<PrimarySuffix> primarySuffixs) {
        // The vector is kept by reference, so later edits by the caller show up in this node.
        // Passing null makes addPrimarySuffix and getChildren throw NullPointerException.
        this.primarySuffixs = primarySuffixs;
    }

    /**
     * Add a value to the primarySuffixs Vector
     */
    public void addPrimarySuffix(PrimarySuffix primarySuffix) {
        this.primarySuffixs.add(primarySuffix);
    }

    /**
     * Get the value of primarySuffixs
     * @return the value of primarySuffixs
     */
    public Vector<PrimarySuffix> getPrimarySuffixs() {
        return this.primarySuffixs;
    }

    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();
        if (primaryPrefix != null) {
            result.add(primaryPrefix);
        }
        // Suffixes keep their insertion order; with three added they follow the prefix as children
        // two to four.
        result.addAll(primarySuffixs);
        return result.elements();
    }

    public Iterator getIterator() {
        return new Iterator() {
            protected void init() {
                Iterator.NodeListElement previous = this.current;
                Iterator.NodeListElement temp = new Iterator.NodeListElement(){
                    public Node getValue() {
                        return primaryPrefix;
                    }
                    public void remove() {
                        primaryPrefix = null;
                    }
                    public void replace(Node newElement) {
                        primaryPrefix = (PrimaryPrefix)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
                // Wraps the vector object held when init runs, so replacing it later through
                // setPrimarySuffixs leaves this iterator on the old one.
                temp = new Iterator.VectorNodeListElement(primarySuffixs);
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptPrimaryExpression(this, context);
    }

}
