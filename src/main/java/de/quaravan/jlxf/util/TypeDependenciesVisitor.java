/*
 * Walks a parsed compilation unit and records, keyed by qualified name, each type it declares and
 * each class or interface type it mentions that TypeInfoFinder can resolve. Class and interface
 * declarations push a TypeDeclarationContext, so lookups inside them see their enclosing type.
 * Other nodes pass the context unchanged to their non-null children. The table belongs to the
 * visitor and is never cleared, so one instance reused for many files accumulates entries across
 * all of them.
 */
package de.quaravan.jlxf.util;

import de.quaravan.jlxf.context.CompilationUnitContext;
import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.context.IllegalNodeTypeException;
import de.quaravan.jlxf.context.TypeDeclarationContext;
import de.quaravan.jlxf.nodes.ClassDeclaration;
import de.quaravan.jlxf.nodes.ClassOrInterfaceType;
import de.quaravan.jlxf.nodes.InterfaceDeclaration;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.nodes.ReferenceType;
import de.quaravan.jlxf.nodes.UnqualifiedTypeIdentifier;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TypeDependenciesVisitor extends Visitor {
    /**
     * Total wall time spent in start, in milliseconds, summed over all instances.
     */
    public static long typeVisitMillis = 0;
    private Hashtable<String, TypeInfo> typeDependencies = new Hashtable<String, TypeInfo>();
    private TypeInfoFinder typeInfoFinder;
    private String packageName;

    public TypeDependenciesVisitor(Vector<String> sourcepath) {
        typeInfoFinder = new TypeInfoFinder(sourcepath);
    }

    private void addTypeDependency(TypeInfo ti) {
        // A declared type with a non-null definition is never replaced. An entry from the finder
        // has no definition, so a later declaration or reference of the same name replaces it.
        if(!typeDependencies.containsKey(ti.getQualifiedName()) || (typeDependencies.containsKey(ti.getQualifiedName()) && typeDependencies.get(ti.getQualifiedName()).getDefinition() == null)) {
            typeDependencies.put(ti.getQualifiedName(), ti);
        }
    }

    public void acceptNode(Node node, Context context) throws VisitorException {
        Enumeration children = node.getChildren();
        while(children.hasMoreElements()) {
            Node current = (Node)children.nextElement();
            // Null children are skipped, and every other child gets the same context.
            if(current != null) {
                current.visit(this, context);
            }
        }
    }

    public void start(Node node, URL url) throws IllegalNodeTypeException, VisitorException {
        long currentMillis = System.currentTimeMillis();

        CompilationUnitContext cuContext = new CompilationUnitContext(url);
        cuContext.setDefinition(node);
        node.visit(this, cuContext);

        // Adds this walk's elapsed milliseconds to the static total.
        typeVisitMillis += System.currentTimeMillis() - currentMillis;
    }

    public Enumeration<TypeInfo> getTypeDependencies() {
        return typeDependencies.elements();
    }

    public void acceptClassDeclaration(ClassDeclaration node, Context context) throws VisitorException {
        Context newContext = new TypeDeclarationContext();
        try {
            newContext.setDefinition(node);
            newContext.setParentContext(context);
        }
        catch(Exception exception) {
            exception.printStackTrace();
            // If the new context can't be set up, the type is named and located through the
            // enclosing context instead.
            newContext = context;
        }

        TypeInfo ti;
        try {
            ti = new TypeInfo(newContext.getName(),  FileInfo.getFileInfo(newContext.getUrl()), node);
        }
        catch(Exception exception) {
            // Any failure while building the TypeInfo ends the walk as a VisitorException, with
            // the original as its cause.
            VisitorException visitorException = new VisitorException();
            visitorException.initCause(exception);
            throw visitorException;
        }
        addTypeDependency(ti);

        // The body is visited with the new context, so inner references resolve relative to this
        // type.
        acceptTypeDeclaration(node, newContext);
    }

    public void acceptInterfaceDeclaration(InterfaceDeclaration node, Context context) throws VisitorException {
        Context newContext = new TypeDeclarationContext();
        try {
            newContext.setDefinition(node);
            newContext.setParentContext(context);
        }
        catch(Exception exception) {
            exception.printStackTrace();
            newContext = context;
        }

        TypeInfo ti;
        try {
            ti = new TypeInfo(newContext.getName(),  FileInfo.getFileInfo(newContext.getUrl()), node);
        }
        catch(Exception exception) {
            VisitorException visitorException = new VisitorException();
            visitorException.initCause(exception);
            throw visitorException;
        }
        // Interfaces are recorded as declared types in the same way as classes.
        addTypeDependency(ti);

        acceptTypeDeclaration(node, newContext);
    }

    public void acceptClassOrInterfaceType(ClassOrInterfaceType node, Context context) throws VisitorException {
        // Builds the dotted name from the identifiers, e.g. Map.Entry<K, V> gives "Map.Entry".
        // Each type argument is visited first and recorded as its own dependency.
        String typeName = new String();
        Enumeration enumeration = node.getUnqualifiedTypeIdentifiers().elements();

        while(enumeration.hasMoreElements()) {
            UnqualifiedTypeIdentifier current = (UnqualifiedTypeIdentifier)enumeration.nextElement();
            typeName += (current.getIdentifier());
            if(enumeration.hasMoreElements()) {
                typeName += (".");
            }

            Enumeration typeArguments = current.getTypeArguments().elements();
            while(typeArguments.hasMoreElements()) {
                ((ReferenceType)typeArguments.nextElement()).visit(this, context);
            }
        }

        try {
            // Resolution uses the current context, and a name the finder can't locate is dropped
            // without a record.
            addTypeDependency(typeInfoFinder.getTypeInfo(context, typeName));
        } catch(NoTypeDefFoundException exception) {
        }
    }

    public Hashtable<String, TypeInfo> getTypeInfos() {
        // Returns the live table rather than a copy, so later visits change what callers see.
        return typeDependencies;
    }
}
