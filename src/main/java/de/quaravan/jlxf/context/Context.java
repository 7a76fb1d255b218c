package de.quaravan.jlxf.context;

import de.quaravan.jlxf.execution.Commandline;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.util.TypeInfo;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This abstract class defines contexts. It provides useful methods for
 * analyzing the referenced names and types.
 * 
 */
public abstract class Context {
	/**
	 * One commandline is shared by all contexts; getCommandline returns null until setCommandline
	 * has run.
	 */
	private static Commandline commandline;
	
	/**
	 * This function returns the near context in which the context related to
	 * this contexts parent is. For a compilation unit, this would be the
	 * project, for a position in the type of a method declaration, it would be
	 * the position itself.
	 * 
	 * @return The near context.
	 */
	public abstract Context getParentContext();

	/**
	 * This function returns the current namespace. For declarations, the
	 * qualified declared name is returned, for other context, the namespace of
	 * the parent is returned.
	 * 
	 * @return The namespace.
	 */
	public abstract String getNamespace();

	/**
	 * This function returns some sort of name of the context. For declarations,
	 * the qualified name of the declaration is returned, for other positions,
	 * the name of the parent is returned.
	 * 
	 * @return The name of the context.
	 */
	public abstract String getName();

	/**
	 * This function returns the AST node representing the context.
	 * 
	 * @return The according AST node.
	 */
	public abstract Node getDefinition();

	/**
	 * This function returns a vector of strings (class or type names) that are
	 * known (can be referenced directly without prefix) in the context. This
	 * includes types in the namespace and imported classes.
	 * 
	 * @return A vector of all classes that are references.
	 */
	public abstract Vector<String> getKnownClasses();

	/**
	 * This function returns an vector of all packages that can be referenced
	 * from the context.
	 * 
	 * @return The vector of packages.
	 */
	public abstract Vector<String> getKnownPackages();

	/**
	 * This function returns the modifiers of the declaration. 0 is returned
	 * for positions.
	 * 
	 * @return The modifiers.
	 */
	public abstract int getModifiers();

	/**
	 * This function returns the URL of the sourcefile of the context.
	 * 
	 * @return The desired URL.
	 */
	public abstract URL getUrl();

	/**
	 * This function returns a string that identifies the context.
	 * 
	 * @return The identification.
	 */
	public abstract String toString();

	/**
	 * Static reference to all known types.
	 */
	public static Hashtable<String, TypeInfo> typeInfos;

	/**
	 * This function tells the system which AST node is represented by this
	 * context.
	 * 
	 * @param definition
	 *            The according AST node.
	 * @throws IllegalNodeTypeException
	 *             if the passed node does not match this context.
	 */
	public abstract void setDefinition(Node definition)
			throws IllegalNodeTypeException;

	/**
	 * This function sets a reference to the near context in which this context
	 * is.
	 * 
	 * @param context
	 *            The near context.
	 * @throws IllegalContextException
	 *             If the passed parent context does not match the context.
	 */
	public abstract void setParentContext(Context context)
			throws IllegalContextException;

	/**
	 * Sets the commandline shared by all contexts.
	 * 
	 * @param cl
	 *            The commandline.
	 */
	public static void setCommandline(Commandline cl) {
		// Static, so this replaces the commandline for every existing context at once.
		Context.commandline = cl;
	}

	/**
	 * Returns the commandline shared by all contexts.
	 * 
	 * @return The commandline.
	 */
	public Commandline getCommandline() {
		return Context.commandline;
	}

	/**
	 * This function sets the static table of all found type infos. This table
	 * is used to resolve name refernces in every context.
	 * 
	 * @param typeInfos
	 *            The table of TypeInfo items, keyed by qualified name.
	 */
	public static void setTypeInfos(Hashtable<String, TypeInfo> typeInfos) {
		// Static, so every context resolves names against this one table from now on.
		Context.typeInfos = typeInfos;
	}

	/**
	 * This function returns the TypeInfo if a given qualified name, or null if
	 * the type is not known.
	 * 
	 * @param qualifiedName
	 *            The name to search for.
	 * @return The according info or null.
	 */
	public static TypeInfo getTypeInfo(String qualifiedName) {
		// Exact lookup by qualified name; the table must have been set with setTypeInfos first.
		return typeInfos.get(qualifiedName);
	}

	/**
	 * This function returns a TypeInfo object for the given name and the
	 * according context. It returns null if the type is not known in the
	 * context..
	 * 
	 * @param name
	 *            The name to reference.
	 * @param context
	 *            The context.
	 * @return The TypeInfo.
	 */
	public static TypeInfo getTypeInfo(String name, Context context) {
		// Candidates are collected in priority order, and the first one found in the table wins.
		Vector possibleNames = new Vector();

		// The name as given comes first, so a fully qualified reference resolves before any
		// namespace or import is tried.
		possibleNames.add(name);

		if (context.getNamespace() != null
				&& !context.getNamespace().equals("")) {
			// Example: name "Inner" in namespace "a.B" adds the candidate "a.B.Inner".
			possibleNames.add(context.getNamespace() + "." + name);
		}

		Enumeration enumeration = context.getKnownClasses().elements();
		while (enumeration.hasMoreElements()) {
			String current = (String)enumeration.nextElement();
			// Matches the import itself or one whose last segment is the name; the "." + name
			// keeps "x.MyFoo" from matching "Foo".
			if (name != null && (current.equals(name) || current.endsWith("." + name))) {
				possibleNames.add(current);
			}
		}

		enumeration = context.getKnownPackages().elements();
		while (enumeration.hasMoreElements()) {
			// Each known package is tried as a prefix, in the order getKnownPackages returns them.
			possibleNames.add(((String)enumeration.nextElement()) + "." + name);
		}

		enumeration = possibleNames.elements();
		while (enumeration.hasMoreElements()) {
			String current = (String)enumeration.nextElement();
			TypeInfo result = null;
			// Null candidates are skipped because Hashtable.get throws on a null key.
			if (current != null) {
				result = getTypeInfo(current);
			}
			if (result != null) {
				return result;
			}
		}

		// No candidate is in the table, so the type is unknown in this context.
		return null;
	}
}
