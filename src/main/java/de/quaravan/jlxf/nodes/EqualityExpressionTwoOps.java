/*
 * Holds a binary equality expression as a left operand, an operator string and a right operand.
 * The two operands are its child nodes. getChildren gives a snapshot of the non-null ones, while
 * getIterator links two list elements that read, clear or replace the operand fields directly, so
 * edits made through the iterator change this node. The operator string is not a child and appears
 * in neither view.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'EqualityExpressionTwoOps' grammar rule. */
public class EqualityExpressionTwoOps extends EqualityExpression {
   private EqualityExpression leftOperand;
   private String equalityOperator;
   private InstanceOfExpression rightOperand;
   
   public void setLeftOperand(EqualityExpression leftOperand) {
      this.leftOperand = leftOperand;
   }
   public EqualityExpression getLeftOperand() {
      return leftOperand;
   }
   
   public void setEqualityOperator(String equalityOperator) {
      this.equalityOperator = equalityOperator;
   }
   public String getEqualityOperator() {
      return equalityOperator;
   }
   
   public void setRightOperand(InstanceOfExpression rightOperand) {
      this.rightOperand = rightOperand;
   }
   public InstanceOfExpression getRightOperand() {
      return rightOperand;
   }

   
   public Enumeration<Node> getChildren() {
      Vector<Node> result = new Vector<>();
      
      // Null operands are skipped, so a node with only the left operand set yields a one-element
      // enumeration. The order is left then right whenever both are present.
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
            
            // Each element reads the field when asked rather than capturing its value, so a later
            // setLeftOperand is seen. replace casts to EqualityExpression and throws
            // ClassCastException for any other node type.
            NodeListElement temp = new NodeListElement() {
               public Node getValue() {
                  return leftOperand;
               }
               
               public void remove() {
                  leftOperand = null;
               }
               
               public void replace(Node newElement) {
                  leftOperand = (EqualityExpression) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
            // The right slot follows the same pattern, and its replace requires an
            // InstanceOfExpression.
            temp = new NodeListElement() {
               public Node getValue() {
                  return rightOperand;
               }
               
               public void remove() {
                  rightOperand = null;
               }
               
               public void replace(Node newElement) {
                  rightOperand = (InstanceOfExpression) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptEqualityExpressionTwoOps(this, context);
   }

}
