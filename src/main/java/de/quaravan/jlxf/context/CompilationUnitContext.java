package de.quaravan.jlxf.context;

import de.quaravan.jlxf.nodes.CompilationUnit;
import de.quaravan.jlxf.nodes.Node;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class represents the context of a compilation unit. It contains
 * everything that is known in the scope of a compilation unit. It is possible
 * to determine the referenced name or type.
 */
public class CompilationUnitContext extends Context {
	private URL url;
	private Context parentContext;
	private CompilationUnit definition;

	/**
	 * construct context
	 * 
	 * @param filename
	 *            The filename of the file to be represented.
	 * @throws MalformedURLException
	 */
	public CompilationUnitContext(String filename)
			throws MalformedURLException {
		// The path is turned into a URL, so getName later returns the URL's string form, not the
		// filename as given.
		this(new File(filename).toURL());
	}

	/**
	 * construct context
	 * 
	 * @param url
	 *            The URL of the file to be represented.
	 */
	public CompilationUnitContext(URL url) {
		this.url = url;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#setDefinition(Node)
	 */
	public void setDefinition(Node definition)
			throws IllegalNodeTypeException {
		// A non-null node of the wrong type is rejected with a message naming both classes; null
		// is rejected without a message.
		if (definition != null
				&& !(definition instanceof CompilationUnit)) {
			throw new IllegalNodeTypeException(definition.getClass(),
					CompilationUnit.class);
		}
		if (definition == null) {
			throw new IllegalNodeTypeException();
		} else {
			this.definition = (CompilationUnit)definition;
		}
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
		if (parentContext == null) {
			throw new NoParentContextSetException();
		}
		return parentContext;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getNamespace()
	 */
	public String getNamespace() {
		if (definition == null) {
			throw new NoDefinitionSetException();
		}
		// A unit without a package declaration gets the empty namespace, which callers test for
		// before adding a dot.
		String result = definition.getPackageName();
		if (result == null) {
			result = "";
		}
		return result;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getName()
	 */
	public String getName() {
		return url.toString();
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
		if (definition == null) {
			throw new NoDefinitionSetException();
		}
		Vector<String> result = new Vector<String>();
		// Only single-type imports count as known classes; imports ending in ".*" are returned by
		// getKnownPackages instead.
		Enumeration imports = definition.getImportNames().elements();
		while (imports.hasMoreElements()) {
			String current = (String)imports.nextElement();
			if (!current.endsWith(".*")) {
				result.add(current);
			}
		}
		return result;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getKnownPackages()
	 */
	public Vector<String> getKnownPackages() {
		if (definition == null) {
			throw new NoDefinitionSetException();
		}
		// The order of this vector is the order in which Context.getTypeInfo tries package
		// prefixes: default, own package, fixed extras, then wildcard imports.
		Vector<String> result = new Vector<String>();

		// default package
		result.add("");

		// this package
		if (definition.getPackageName() != null
				&& !definition.getPackageName().equals("")) {
			result.add(definition.getPackageName());
		}

		// "virtual imports"
		result.add("java.lang");
		result.add("kareltherobot");

		// imports
		Enumeration imports = definition.getImportNames().elements();
		while (imports.hasMoreElements()) {
			String current = (String)imports.nextElement();
			if (current.endsWith(".*")) {
				// Strips the trailing ".*", e.g. "java.util.*" becomes "java.util".
				result.add(current.substring(0, current.length() - 2));
			}
		}
		return result;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getModifiers()
	 */
	public int getModifiers() {
		// A compilation unit has no modifiers of its own, so 0 is returned.
		return 0;
	}

	/**
	 * @see de.quaravan.jlxf.context.Context#getUrl()
	 */
	public URL getUrl() {
		return url;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getName();
	}
}
