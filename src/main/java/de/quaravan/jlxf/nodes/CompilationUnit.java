/*
 * Root node for one parsed source unit: package name, import names and top-level type
 * declarations. Only the type declarations are child nodes; the package and import names are
 * Strings and never appear in getChildren or the iterator, so walkers that need them must read the
 * getters. The iterator links a single VectorNodeListElement over the declarations list.
 */
package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

public class CompilationUnit extends Node {
	
	private String packageName;
	
	/**
	 * Both lists start empty, so a unit without imports or types holds empty Vectors unless a
	 * setter stores null.
	 */
	private Vector<String> importNames = new Vector<String>();
	
	private Vector<TypeDeclaration> typeDeclarations = new Vector<TypeDeclaration>();
	
	
	
	public void setPackageName(String packageName) {

		this.packageName = packageName;
	}

	public String getPackageName() {

		return this.packageName;
	}
	
	public void setImportNames(Vector<String> importNames) {

		this.importNames = importNames;
	}

	public void addImportName(String importName) {

		this.importNames.add(importName);
	}

	public Vector<String> getImportNames() {

		return this.importNames;
	}
	
	public void setTypeDeclarations(Vector<TypeDeclaration> typeDeclarations) {

		this.typeDeclarations = typeDeclarations;
	}

	public void addTypeDeclaration(TypeDeclaration typeDeclaration) {

		this.typeDeclarations.add(typeDeclaration);
	}

	public Vector<TypeDeclaration> getTypeDeclarations() {

		return this.typeDeclarations;
	}
	
	public Enumeration<Node> getChildren() {

		Vector result = new Vector();
		
		// Each declaration appears once, in insertion order, so a unit with two classes yields two
		// children.
		result.addAll(this.typeDeclarations);
		
		return result.elements();
	}
	
	public de.quaravan.jlxf.util.Iterator getIterator() {
		return new de.quaravan.jlxf.util.Iterator() {
							
			protected void init() {
		
				NodeListElement previous = current;
				NodeListElement temp;
				
				temp = new VectorNodeListElement(typeDeclarations);
	
				previous.setNextElement(temp);
				previous = temp;				
			}
		};
	}
	
	public void visit(Visitor visitor, Context context) throws VisitorException {

		visitor.acceptCompilationUnit(this, context);		
	}
}
