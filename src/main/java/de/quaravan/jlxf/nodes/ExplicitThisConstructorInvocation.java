/*
 * Holds an explicit this-constructor call whose argument expressions are its only children.
 * getChildren copies the arguments into a fresh vector, and getIterator links a single
 * VectorNodeListElement over the arguments vector itself.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'ExplicitThisConstructorInvocation' grammar rule. */
public class ExplicitThisConstructorInvocation extends ExplicitConstructorInvocation {
   private Vector<Expression> arguments = new Vector<>();
   
   /**
    * Stores the given vector itself. A null argument makes addArgument and getChildren throw
    * NullPointerException.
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
      
      // An empty argument list gives an empty enumeration.
      result.addAll(arguments);
      
      return result.elements();
   }

   public Iterator getIterator() {
      return new Iterator() {
         protected void init() {
            NodeListElement previous = current;
            
            NodeListElement temp = new VectorNodeListElement(arguments);
            previous.setNextElement(temp);
            previous = temp;
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptExplicitThisConstructorInvocation(this, context);
   }

}
