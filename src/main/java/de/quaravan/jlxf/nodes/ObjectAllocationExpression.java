package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Node for an object creation: a type, constructor arguments and class body declarations. Both
 * lists start empty and non-null, so adds and child walks need no null check unless a setter
 * stores null.
 */
public class ObjectAllocationExpression extends AllocationExpression {

    private ClassOrInterfaceType classOrInterfaceType;
    private Vector<Expression> arguments;
    private Vector<ClassBodyDeclaration> classBodyDeclarations;

    public ObjectAllocationExpression() {
        super();
        this.arguments = new Vector<Expression>();
        this.classBodyDeclarations = new Vector<ClassBodyDeclaration>();
    }

    /**
     * Set the value of classOrInterfaceType
     * @param classOrInterfaceType the new value of classOrInterfaceType
     */
    public void setClassOrInterfaceType(ClassOrInterfaceType classOrInterfaceType) {
        this.classOrInterfaceType = classOrInterfaceType;
    }

    /**
     * Get the value of classOrInterfaceType
     * @return the value of classOrInterfaceType
     */
    public ClassOrInterfaceType getClassOrInterfaceType() {
        return this.classOrInterfaceType;
    }

    /**
     * Set the value of arguments
     * @param arguments the new value of arguments
     */
    public void setArguments(Vector<Expression> arguments) {
        // The given vector is stored, not copied, so later changes by the caller show up in this
        // node. Passing null makes addArgument and getChildren throw.
        this.arguments = arguments;
    }

    /**
     * Add a value to the arguments Vector
     */
    public void addArgument(Expression argument) {
        this.arguments.add(argument);
    }

    /**
     * Get the value of arguments
     * @return the value of arguments
     */
    public Vector<Expression> getArguments() {
        // Returns the live vector, so changing it changes this node's arguments.
        return this.arguments;
    }

    /**
     * Set the value of classBodyDeclarations
     * @param classBodyDeclarations the new value of classBodyDeclarations
     */
    public void setClassBodyDeclarations(Vector<ClassBodyDeclaration> classBodyDeclarations) {
        // Stored without a copy. A null here makes addClassBodyDeclaration and getChildren throw.
        this.classBodyDeclarations = classBodyDeclarations;
    }

    /**
     * Add a value to the classBodyDeclarations Vector
     */
    public void addClassBodyDeclaration(ClassBodyDeclaration classBodyDeclaration) {
        this.classBodyDeclarations.add(classBodyDeclaration);
    }

    /**
     * Get the value of classBodyDeclarations
     * @return the value of classBodyDeclarations
     */
    public Vector<ClassBodyDeclaration> getClassBodyDeclarations() {
        return this.classBodyDeclarations;
    }

    /**
     * Builds a new vector on each call, in the order type, arguments, body declarations. This is
     * the same order the iterator walks. A null type is left out.
     */
    public Enumeration<Node> getChildren() {
        Vector<Node> result = new Vector<Node>();
        if (classOrInterfaceType != null) {
            result.add(classOrInterfaceType);
        }
        result.addAll(arguments);
        result.addAll(classBodyDeclarations);
        return result.elements();
    }

    /**
     * The type slot is linked even when it is null, unlike in getChildren. Its replace casts, so a
     * node that is not a ClassOrInterfaceType throws ClassCastException.
     */
    public Iterator getIterator() {
        return new Iterator() {
            protected void init() {
                Iterator.NodeListElement previous = this.current;
                Iterator.NodeListElement temp = new Iterator.NodeListElement(){
                    public Node getValue() {
                        return classOrInterfaceType;
                    }
                    public void remove() {
                        classOrInterfaceType = null;
                    }
                    public void replace(Node newElement) {
                        classOrInterfaceType = (ClassOrInterfaceType)newElement;
                    }
                };
                previous.setNextElement(temp);
                previous = temp;
                // Wraps the arguments vector held when init runs, so a later setArguments is not
                // seen by this iterator.
                temp = new Iterator.VectorNodeListElement(arguments);
                previous.setNextElement(temp);
                previous = temp;
                temp = new Iterator.VectorNodeListElement(classBodyDeclarations);
                previous.setNextElement(temp);
                previous = temp;
            }
        };
    }

    public void visit(Visitor visitor, Context context) throws VisitorException {
        visitor.acceptObjectAllocationExpression(this, context);
    }

}
