package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Do statement made of a body statement and a loop expression. Children come in source order, body
 * first and expression second.
 */
public class DoStatement extends Statement {

    public void setStatement(Statement op) {
        this.statement = op;
    }

    public Statement getStatement() {
        return this.statement;
    }

    private Statement statement;

    public void setExpression(Expression op) {
        this.expression = op;
    }

    public Expression getExpression() {
        return this.expression;
    }

    private Expression expression;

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
        // Null parts are skipped, so a partly built statement yields fewer than two children.
        if (statement != null) result.add(statement);
        if (expression != null) result.add(expression);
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
                // The elements are bound to the fields and linked in getChildren order. Both are
                // present even when a field is null.
                NodeListElement temp1 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return statement;
                    }
                    @Override
                    public void remove() {
                        // Clearing the body removes it from later getChildren results.
                        statement = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        // The body must be a Statement. Any other node throws ClassCastException
                        // and leaves the field unchanged.
                        statement = (Statement) newElement;
                    }
                };
                previous.setNextElement(temp1);
                previous = temp1;
                NodeListElement temp2 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return expression;
                    }
                    @Override
                    public void remove() {
                        expression = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        // Any Expression is accepted. A non-Expression node makes the cast throw
                        // before assignment.
                        expression = (Expression) newElement;
                    }
                };
                previous.setNextElement(temp2);
                previous = temp2;
            }
        };
    }

    @Override
    public void visit(Visitor visitor, Context c) throws VisitorException {
        visitor.acceptDoStatement(this, c);
    }
}
