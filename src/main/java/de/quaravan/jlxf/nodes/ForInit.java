/*
 * Abstract base for the initialiser part of a for statement, as held by ForStatement's forInit
 * field. It has no child slots, so its enumeration and iterator are empty unless a subclass
 * overrides them.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'ForInit' grammar rule. */
public abstract class ForInit extends Node {
   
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

   /**
    * Runs for subclasses that do not override visit.
    */
   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptForInit(this, context);
   }

}
