/*
 * Models a conditional expression node with three operands: a condition, a then branch and an else
 * branch. getChildren returns a snapshot of whichever operands are set, in condition, then, else
 * order. getIterator links three mutable slots in that same order onto the inherited iterator
 * chain, so a walker can read, clear or replace each operand in place on this node. visit
 * dispatches to the visitor method for this node type.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class ConditionalIfExpression extends ConditionalExpression {

    public void setCondition(ConditionalOrExpression op) {
        this.condition = op;
    }

    public ConditionalOrExpression getCondition() {
        return this.condition;
    }

    private ConditionalOrExpression condition;

    public void setThenExpression(Expression op) {
        this.thenExpression = op;
    }

    public Expression getThenExpression() {
        return this.thenExpression;
    }

    /**
     * The then branch accepts any Expression, wider than the ConditionalOrExpression allowed for
     * the condition and the ConditionalExpression allowed for the else branch.
     */
    private Expression thenExpression;

    public void setElseExpression(ConditionalExpression op) {
        this.elseExpression = op;
    }

    public ConditionalExpression getElseExpression() {
        return this.elseExpression;
    }

    private ConditionalExpression elseExpression;

    /**
     * Computes the children nodes of this node. The nodes
     * are always returned in the same order, namely from top
     * to bottom and left to right.
     *
     * @return The ordered list of children nodes.
     * @see #getIterator()
     */
    public Enumeration<de.quaravan.jlxf.nodes.Node> getChildren() {
        // Null operands are left out, so positions in the result shift: with the condition and
        // else branch set but the then branch null, the enumeration yields two elements and the
        // else branch comes second rather than third.
        Vector<Node> result = new Vector<>();
        if (condition != null) result.add(condition);
        if (thenExpression != null) result.add(thenExpression);
        if (elseExpression != null) result.add(elseExpression);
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
                // Three slots are always linked, one per field, even when a field is null, so the
                // iterator keeps three slots while getChildren may return fewer.
                NodeListElement previous = current;
                NodeListElement temp1 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return condition;
                    }
                    @Override
                    public void remove() {
                        condition = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        condition = (ConditionalOrExpression) newElement;
                    }
                };
                previous.setNextElement(temp1);
                previous = temp1;
                NodeListElement temp2 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return thenExpression;
                    }
                    @Override
                    public void remove() {
                        thenExpression = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        // Each replace casts to the field's declared type; a node of any other
                        // type raises ClassCastException and the field keeps its old value.
                        thenExpression = (Expression) newElement;
                    }
                };
                previous.setNextElement(temp2);
                previous = temp2;
                NodeListElement temp3 = new NodeListElement() {
                    @Override
                    public Node getValue() {
                        return elseExpression;
                    }
                    @Override
                    public void remove() {
                        elseExpression = null;
                    }
                    @Override
                    public void replace(Node newElement) {
                        elseExpression = (ConditionalExpression) newElement;
                    }
                };
                previous.setNextElement(temp3);
                previous = temp3;
            }
        };
    }

    /**
     * The visitor receives this node through its type-specific method together with the context,
     * and any VisitorException it throws passes straight to the caller.
     */
    @Override
    public void visit(Visitor visitor, Context c) throws VisitorException {
        visitor.acceptConditionalIfExpression(this, c);
    }
}
