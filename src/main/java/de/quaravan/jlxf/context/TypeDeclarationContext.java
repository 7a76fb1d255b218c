package de.quaravan.jlxf.context;

import de.quaravan.jlxf.nodes.ClassDeclaration;
import de.quaravan.jlxf.nodes.InterfaceDeclaration;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.nodes.TypeDeclaration;

import java.net.URL;
import java.util.Vector;

/**
 * This class represents the context of a type declaration. It contains
 * everything that is known in the scope of a type declaration. It is possible
 * to determine the referenced name or type. It is possible to get a reference
 * to the current AST node, to the according near context (but note that
 * positions in a type declaration are related to the last interface or class
 * declaration).
 */
public class TypeDeclarationContext extends Context {
	private Context parentContext;

	private TypeDeclaration definition;

	/**
	 * @see de.quaravan.jlxf.context.Context#setDefinition(Node)
	 */
	public void setDefinition(Node definition)
			throws IllegalNodeTypeException {
		if (definition == null) {
			throw new IllegalNodeTypeException();
		}
		if (!(definition instanceof TypeDeclaration)) {
			throw new IllegalNodeTypeException(definition.getClass(),
					TypeDeclaration.class);
		}

		this.definition = (TypeDeclaration)definition;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#setParentContext(Context)
	 */
	public void setParentContext(Context parentContext)
			throws IllegalContextException {
		this.parentContext = parentContext;

	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getParentContext()
	 */
	public Context getParentContext() {
		// getNamespace, getKnownClasses, getKnownPackages, getUrl and toString all go through the
		// parent, so setParentContext must be called first.
		if (parentContext == null) {
			throw new NoParentContextSetException();
		}
		return parentContext;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getNamespace()
	 */
	public String getNamespace() {
		// Example: parent namespace "a.b" and class "C" give "a.b.C"; an empty parent namespace
		// gives just "C".
		String result = getParentContext().getNamespace();
		if (!result.equals("")) {
			result += ".";
		}
		if (getDefinition() instanceof ClassDeclaration) {
			result += ((ClassDeclaration)getDefinition()).getName();
		} else if (getDefinition() instanceof InterfaceDeclaration) {
			result += ((InterfaceDeclaration)getDefinition()).getName();
		}
		// When the definition is neither a class nor an interface, only the separator was
		// appended, so removing it leaves the parent namespace.
		if (result.endsWith(".")) {
			result = result.substring(0, result.length() - 1); // remove last
																// char (".")
		}
		return result;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getName()
	 */
	public String getName() {
		return getNamespace();
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getDefinition()
	 */
	public Node getDefinition() {
		if (definition == null) {
			throw new NoDefinitionSetException();
		}
		return definition;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getKnownClasses()
	 */
	public Vector<String> getKnownClasses() {
		// Adds to the vector the parent returns; a CompilationUnitContext parent builds a new one
		// on each call.
		Vector<String> result = getParentContext().getKnownClasses();
		// The type's own qualified name is known inside its body; enclosing types come in through
		// the parent chain.
		result.add(this.getName()); // this class
		return result;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getKnownPackages()
	 */
	public Vector<String> getKnownPackages() {
		return getParentContext().getKnownPackages();
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getModifiers()
	 */
	public int getModifiers() {
		throw new RuntimeException("todo");
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getUrl()
	 */
	public URL getUrl() {
		return getParentContext().getUrl();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// One line per enclosing context, down to the compilation unit's URL.
		return "Type: " + getName() + " in\n"
				+ getParentContext().toString();
	}

	/**
	 * Values returned by getKind.
	 */
	public static final int UNKNOWN = 0;
	public static final int INTERFACE = 1;
	public static final int CLASS = 2;

	public int getKind() {
		if (getDefinition() instanceof ClassDeclaration) {
			return CLASS;
		} else if (getDefinition() instanceof InterfaceDeclaration) {
			return INTERFACE;
		} else {
			return UNKNOWN;
		}
	}
}
