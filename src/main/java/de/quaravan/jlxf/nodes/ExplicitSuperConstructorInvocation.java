/*
 * Holds an explicit superclass constructor call with an optional primary expression and a list of
 * argument expressions. getChildren returns a fresh snapshot with the primary expression first
 * when present, then the arguments in order. getIterator links one element for the primary
 * expression slot, followed by one VectorNodeListElement built over the arguments vector itself.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'ExplicitSuperConstructorInvocation' grammar rule. */
public class ExplicitSuperConstructorInvocation extends ExplicitConstructorInvocation {
   private PrimaryExpression primaryExpression;
   private Vector<Expression> arguments = new Vector<>();
   
   public void setPrimaryExpression(PrimaryExpression primaryExpression) {
      this.primaryExpression = primaryExpression;
   }
   public PrimaryExpression getPrimaryExpression() {
      return primaryExpression;
   }
   
   /**
    * Replaces the vector object rather than copying into it. A null vector makes later addArgument
    * and getChildren calls throw NullPointerException.
    */
   public void setArguments(Vector<Expression> arguments) {
      this.arguments = arguments;
   }
   public void addArgument(Expression argument) {
      arguments.add(argument);
   }
   public Vector<Expression> getArguments() {
      return arguments;
   }

   
   public Enumeration<Node> getChildren() {
      Vector<Node> result = new Vector<>();
      
      // For example, with a primary expression p and arguments a and b, the enumeration yields p,
      // a, b; without p it yields a, b.
      if(primaryExpression != null) {
         result.add(primaryExpression);
      }
      result.addAll(arguments);
      
      return result.elements();
   }

   public Iterator getIterator() {
      return new Iterator() {
         protected void init() {
            NodeListElement previous = current;
            
            NodeListElement temp = new NodeListElement() {
               public Node getValue() {
                  return primaryExpression;
               }
               
               public void remove() {
                  primaryExpression = null;
               }
               
               public void replace(Node newElement) {
                  primaryExpression = (PrimaryExpression) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
            // Receives the vector held at the time init runs, so a later setArguments call is not
            // seen by this element.
            temp = new VectorNodeListElement(arguments);
            previous.setNextElement(temp);
            previous = temp;
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptExplicitSuperConstructorInvocation(this, context);
   }

}
