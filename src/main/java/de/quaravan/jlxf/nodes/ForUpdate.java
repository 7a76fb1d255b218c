/*
 * Holds the update list of a for statement as a vector of statement expressions, all of which are
 * its children. getChildren copies them into a fresh vector in order. getIterator links a single
 * VectorNodeListElement over the statementExpressions vector itself, one element covering the
 * whole vector rather than one per expression.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'ForUpdate' grammar rule. */
public class ForUpdate extends Node {
   private Vector<StatementExpression> statementExpressions = new Vector<>();
   
   /**
    * Stores the given vector itself. Null makes addStatementExpression and getChildren throw
    * NullPointerException.
    */
   public void setStatementExpressions(Vector<StatementExpression> statementExpressions) {
      this.statementExpressions = statementExpressions;
   }
   public void addStatementExpression(StatementExpression statementExpression) {
      statementExpressions.add(statementExpression);
   }
   public Vector<StatementExpression> getStatementExpressions() {
      return statementExpressions;
   }

   
   public Enumeration<Node> getChildren() {
      Vector<Node> result = new Vector<>();
      
      // An empty update list gives an empty enumeration.
      result.addAll(statementExpressions);
      
      return result.elements();
   }

   public Iterator getIterator() {
      return new Iterator() {
         protected void init() {
            NodeListElement previous = current;
            
            NodeListElement temp = new VectorNodeListElement(statementExpressions);
            previous.setNextElement(temp);
            previous = temp;
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptForUpdate(this, context);
   }

}
