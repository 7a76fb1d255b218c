/*
 * Holds a field declaration: an int of modifiers, the declared type and a list of variable
 * declarators. Only the type and the declarators are child nodes, so the modifiers appear in
 * neither getChildren nor the iterator. getChildren lists the type when set and then every
 * declarator. getIterator links a type element followed by a VectorNodeListElement over the
 * declarator vector itself.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/** Node type for the 'FieldDeclaration' grammar rule. */
public class FieldDeclaration extends ClassBodyDeclaration {
   private int modifiers;
   private Type type;
   private Vector<VariableDeclarator> variableDeclarators = new Vector<>();
   
   public void setModifiers(int modifiers) {
      this.modifiers = modifiers;
   }
   public int getModifiers() {
      return modifiers;
   }
   
   public void setType(Type type) {
      this.type = type;
   }
   public Type getType() {
      return type;
   }
   
   /**
    * Stores the given vector itself. Passing null makes addVariableDeclarator and getChildren
    * throw NullPointerException.
    */
   public void setVariableDeclarators(Vector<VariableDeclarator> variableDeclarators) {
      this.variableDeclarators = variableDeclarators;
   }
   public void addVariableDeclarator(VariableDeclarator variableDeclarator) {
      variableDeclarators.add(variableDeclarator);
   }
   public Vector<VariableDeclarator> getVariableDeclarators() {
      return variableDeclarators;
   }

   
   public Enumeration<Node> getChildren() {
      Vector<Node> result = new Vector<>();
      
      // For example, with type t and declarators x and y, the enumeration yields t, x, y.
      if(type != null) {
         result.add(type);
      }
      result.addAll(variableDeclarators);
      
      return result.elements();
   }

   public Iterator getIterator() {
      return new Iterator() {
         protected void init() {
            NodeListElement previous = current;
            
            // replace casts to Type, so a node of another type throws ClassCastException.
            NodeListElement temp = new NodeListElement() {
               public Node getValue() {
                  return type;
               }
               
               public void remove() {
                  type = null;
               }
               
               public void replace(Node newElement) {
                  type = (Type) newElement;
               }
            };
            previous.setNextElement(temp);
            previous = temp;
            temp = new VectorNodeListElement(variableDeclarators);
            previous.setNextElement(temp);
            previous = temp;
         }
      };
   }

   public void visit(Visitor visitor, Context context) throws VisitorException {
      visitor.acceptFieldDeclaration(this, context);
   }

}
