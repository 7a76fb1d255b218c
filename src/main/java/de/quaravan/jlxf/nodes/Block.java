package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Statements are kept in insertion order. The vector is stored and returned by reference, so
 * changes made through getBlockStatements show in later getChildren calls.
 */
public class Block extends Statement {

    /**
     * blockStatements of Block.
     */
    private Vector<BlockStatement> blockStatements = new Vector<BlockStatement>();

    /**
     * Sets the blockStatements BlockStatements of the Block.
     *
     * @param blockStatements Vector with BlockStatements.
     */
    public void setBlockStatements(Vector<BlockStatement> blockStatements) {
        // Not copied. A null vector makes getChildren and addBlockStatement throw
        // NullPointerException.
        this.blockStatements = blockStatements;
    }

    /**
     * Adds an blockStatement (BlockStatement) to the <code>blockStatements</code> vector.
     *
     * @param blockStatement BlockStatement that should be appended
     *                       to the <code>blockStatements</code> vector.
     */
    public void addBlockStatement(BlockStatement blockStatement) {
        this.blockStatements.add(blockStatement);
    }

    /**
     * Returns the blockStatements BlockStatements of the Block.
     *
     * @return blockStatements Vector with BlockStatements.
     */
    public Vector<BlockStatement> getBlockStatements() {
        return this.blockStatements;
    }

    /**
     * Returns an Enumeration of all children of this Node.
     *
     * @return Enumeration of the children of the Node.
     */
    @Override
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();

        // Copied into a fresh vector, so statements added afterwards do not change this
        // enumeration. An empty block yields no children.
        result.addAll(this.blockStatements);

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

                // One element wraps the whole statements vector.
                Iterator.NodeListElement temp = new Iterator.VectorNodeListElement(Block.this.blockStatements);
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        // The visitor picks its handler by this node's type.
        visitor.acceptBlock(this, context);
    }
}
