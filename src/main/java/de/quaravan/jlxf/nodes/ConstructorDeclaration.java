/*
 * Holds a constructor declaration: an int modifier value, ordered lists of formal parameters and
 * declared exception types, and a body block. Only the parameters, exceptions and block count as
 * child nodes; the modifiers are plain data. getChildren flattens the two lists and the block into
 * one snapshot, and getIterator exposes the same three sections as linked slots, two backed by the
 * list objects and one bound to the block field.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ConstructorDeclaration extends ClassBodyDeclaration {

    public void setModifiers(int m) {
        this.modifiers = m;
    }

    public int getModifiers() {
        return this.modifiers;
    }

    /**
     * Stored as a plain int rather than a node, so neither getChildren nor the iterator reports
     * it.
     */
    private int modifiers;

    /**
     * Replaces the list reference with the caller's vector; passing null makes later
     * addFormalParameter and getChildren calls throw NullPointerException.
     */
    public void setFormalParameters(Vector<FormalParameter> params) {
        this.formalParameters = params;
    }

    public void addFormalParameter(FormalParameter param) {
        this.formalParameters.add(param);
    }

    /**
     * Returns the live vector, so changes made through it alter this node's parameters.
     */
    public Vector<FormalParameter> getFormalParameters() {
        return this.formalParameters;
    }

    private Vector<FormalParameter> formalParameters = new Vector<>();

    public void setExceptions(Vector<ReferenceType> excepts) {
        this.exceptions = excepts;
    }

    public void addException(ReferenceType except) {
        this.exceptions.add(except);
    }

    public Vector<ReferenceType> getExceptions() {
        return this.exceptions;
    }

    private Vector<ReferenceType> exceptions = new Vector<>();

    public void setBlock(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    private Block block;

    /**
     * Computes the children nodes of this node. The nodes
     * are always returned in the same order, namely from top
     * to bottom and left to right.
     *
     * @return The ordered list of children nodes.
     * @see #getIterator()
     */
    public Enumeration<de.quaravan.jlxf.nodes.Node> getChildren() {
        // The lists come before the block: two parameters, one declared exception and a body yield
        // four children, parameters first. Empty lists add nothing, and the block is added only
        // when set.
        Vector<Node> result = new Vector<>();
        result.addAll(formalParameters);
        result.addAll(exceptions);
        if (block != null) result.add(block);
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
                // Each list section is one VectorNodeListElement built from the vector field as it
                // stands when this init runs, while the block gets a field-bound slot like the
                // other node types.
                NodeListElement temp1 = new VectorNodeListElement(formalParameters);
                previous.setNextElement(temp1);
                previous = temp1;
                NodeListElement temp2 = new VectorNodeListElement(exceptions);
                previous.setNextElement(temp2);
                previous = temp2;
                NodeListElement temp3 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return block;
                    }
                    @Override
                    public void remove() {
                        block = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        block = (Block) newElement;
                    }
                };
                previous.setNextElement(temp3);
                previous = temp3;
            }
        };
    }

    @Override
    public void visit(Visitor visitor, Context c) throws VisitorException {
        visitor.acceptConstructorDeclaration(this, c);
    }
}
