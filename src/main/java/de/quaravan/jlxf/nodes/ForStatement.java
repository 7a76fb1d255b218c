/*
 * Holds a for statement's four optional parts: initialiser, condition, update and body.
 * getChildren returns a fresh snapshot of the parts that are set, in that order. getIterator links
 * four list elements, one per part, that read, clear or replace the fields directly, so edits
 * through the iterator change this node. Because the elements exist whether or not a part is set,
 * the iterator can see null values that the enumeration skips.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'ForStatement' grammar rule. */
public class ForStatement extends Statement {
   private ForInit forInit;
   private Expression forCondition;
   private ForUpdate forUpdate;
   private Statement statement;
   
   public void setForInit(ForInit forInit) {
      this.forInit = forInit;
   }
   public ForInit getForInit() {
      return forInit;
   }
   
   public void setForCondition(Expression forCondition) {
      this.forCondition = forCondition;
   }
   public Expression getForCondition() {
      return forCondition;
   }
   
   public void setForUpdate(ForUpdate forUpdate) {
      this.forUpdate = forUpdate;
   }
   public ForUpdate getForUpdate() {
      return forUpdate;
   }
   
   public void setStatement(Statement statement) {
      this.statement = statement;
   }
   public Statement getStatement() {
      return statement;
   }

   
   public Enumeration<Node> getChildren() {
      Vector<Node> result = new Vector<>();
      
      // For example, a loop with no initialiser, condition or update has only the body set, so the
      // enumeration holds one element while the iterator still holds four.
      if(forInit != null) {
         result.add(forInit);
      }
      if(forCondition != null) {
         result.add(forCondition);
      }
      if(forUpdate != null) {
         result.add(forUpdate);
      }
      if(statement != null) {
         result.add(statement);
      }
      
      return result.elements();
   }

   public Iterator getIterator() {
      return new Iterator() {
         protected void init() {
            NodeListElement previous = current;
            
            // Each element reads its field when asked, so a setForInit call made after init is
            // still seen. replace casts to ForInit and throws ClassCastException for other node
            // types.
            NodeListElement temp = new NodeListElement() {
               public Node getValue() {
                  return forInit;
               }
               
               public void remove() {
                  forInit = null;
               }
               
               public void replace(Node newElement) {
                  forInit = (ForInit) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
            // Condition slot: remove leaves the loop with no condition node, and replace requires
            // an Expression.
            temp = new NodeListElement() {
               public Node getValue() {
                  return forCondition;
               }
               
               public void remove() {
                  forCondition = null;
               }
               
               public void replace(Node newElement) {
                  forCondition = (Expression) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
            // Update slot: replace requires a ForUpdate.
            temp = new NodeListElement() {
               public Node getValue() {
                  return forUpdate;
               }
               
               public void remove() {
                  forUpdate = null;
               }
               
               public void replace(Node newElement) {
                  forUpdate = (ForUpdate) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
            // Body slot, last in the chain to match getChildren's order; replace requires a
            // Statement.
            temp = new NodeListElement() {
               public Node getValue() {
                  return statement;
               }
               
               public void remove() {
                  statement = null;
               }
               
               public void replace(Node newElement) {
                  statement = (Statement) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptForStatement(this, context);
   }

}
