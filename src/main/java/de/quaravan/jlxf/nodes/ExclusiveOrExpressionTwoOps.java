/*
 * Holds a two-operand exclusive-or expression whose left side is another ExclusiveOrExpression and
 * whose right side is an AndExpression. getChildren returns a fresh snapshot of the non-null
 * operands, left first. getIterator links two elements that read, clear or replace the operand
 * fields live, so edits through it change this node. No operator field is stored.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'ExclusiveOrExpressionTwoOps' grammar rule. */
public class ExclusiveOrExpressionTwoOps extends ExclusiveOrExpression {
   private ExclusiveOrExpression leftOperand;
   private AndExpression rightOperand;
   
   public void setLeftOperand(ExclusiveOrExpression leftOperand) {
      this.leftOperand = leftOperand;
   }
   public ExclusiveOrExpression getLeftOperand() {
      return leftOperand;
   }
   
   public void setRightOperand(AndExpression rightOperand) {
      this.rightOperand = rightOperand;
   }
   public AndExpression getRightOperand() {
      return rightOperand;
   }

   
   public Enumeration<Node> getChildren() {
      Vector<Node> result = new Vector<>();
      
      // With rightOperand unset the result holds just leftOperand, and with both unset it is
      // empty.
      if(leftOperand != null) {
         result.add(leftOperand);
      }
      if(rightOperand != null) {
         result.add(rightOperand);
      }
      
      return result.elements();
   }

   public Iterator getIterator() {
      return new Iterator() {
         protected void init() {
            NodeListElement previous = current;
            
            // The element stays in the chain even when leftOperand is null, and remove only nulls
            // the field. replace casts, so passing a node that is not an ExclusiveOrExpression
            // throws ClassCastException.
            NodeListElement temp = new NodeListElement() {
               public Node getValue() {
                  return leftOperand;
               }
               
               public void remove() {
                  leftOperand = null;
               }
               
               public void replace(Node newElement) {
                  leftOperand = (ExclusiveOrExpression) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
            // The right slot follows the same pattern, and its replace requires an AndExpression.
            temp = new NodeListElement() {
               public Node getValue() {
                  return rightOperand;
               }
               
               public void remove() {
                  rightOperand = null;
               }
               
               public void replace(Node newElement) {
                  rightOperand = (AndExpression) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptExclusiveOrExpressionTwoOps(this, context);
   }

}
