/*
 * Holds a floating-point literal's value as a double. The value is not a node, so the literal has
 * no children and its enumeration and iterator are empty. Visiting passes it to the visitor's
 * floating-point accept method.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'FloatingPointLiteral' grammar rule. */
public class FloatingPointLiteral extends Literal {
   /**
    * Defaults to 0.0 until setValue is called.
    */
   private double value;
   
   public void setValue(double value) {
      this.value = value;
   }
   public double getValue() {
      return value;
   }

   
   public Enumeration<Node> getChildren() {
      Vector<Node> result = new Vector<>();
      
      return result.elements();
   }

   public Iterator getIterator() {
      return new Iterator() {
         protected void init() {
            NodeListElement previous = current;
            
            //"empty" list -> nothing to do here
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptFloatingPointLiteral(this, context);
   }

}
