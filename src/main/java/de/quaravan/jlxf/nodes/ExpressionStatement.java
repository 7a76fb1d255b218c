/*
 * Wraps one statement expression as a statement. Its single child slot is exposed two ways:
 * getChildren returns a fresh snapshot that contains the expression only when it is set, and
 * getIterator links one list element that reads, clears or replaces the field directly.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'ExpressionStatement' grammar rule. */
public class ExpressionStatement extends Statement {
   private StatementExpression statementExpression;
   
   public void setStatementExpression(StatementExpression statementExpression) {
      this.statementExpression = statementExpression;
   }
   public StatementExpression getStatementExpression() {
      return statementExpression;
   }

   
   public Enumeration<Node> getChildren() {
      Vector<Node> result = new Vector<>();
      
      // An unset expression gives an empty enumeration, though the iterator element still exists
      // and returns null.
      if(statementExpression != null) {
         result.add(statementExpression);
      }
      
      return result.elements();
   }

   public Iterator getIterator() {
      return new Iterator() {
         protected void init() {
            NodeListElement previous = current;
            
            // replace casts to StatementExpression, so any other node type throws
            // ClassCastException. remove leaves the statement with no expression.
            NodeListElement temp = new NodeListElement() {
               public Node getValue() {
                  return statementExpression;
               }
               
               public void remove() {
                  statementExpression = null;
               }
               
               public void replace(Node newElement) {
                  statementExpression = (StatementExpression) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptExpressionStatement(this, context);
   }

}
