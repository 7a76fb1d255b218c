/*
 * Rewrites a parsed Karel-J compilation unit into Java in one traversal. start binds a
 * CompilationUnitContext to the root and visits it. acceptCompilationUnit adds the kareltherobot.*
 * import and rebuilds that context. acceptNode walks each node's children with a replacing
 * Iterator, visiting each child before turning loop statements into for-statements and task
 * declarations into a class with main. Class declarations gain the Directions interface and
 * sometimes a four-int constructor, methods without an access modifier become public, and uses of
 * arrays, for, && and || print warnings to standard error.
 */
package de.quaravan.jlxf.visitors;

import de.quaravan.jlxf.GJavaParser;
import de.quaravan.jlxf.context.CompilationUnitContext;
import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.context.IllegalContextException;
import de.quaravan.jlxf.context.IllegalNodeTypeException;
import de.quaravan.jlxf.execution.Option;
import de.quaravan.jlxf.nodes.ArrayAllocationExpression;
import de.quaravan.jlxf.nodes.ArraySelection;
import de.quaravan.jlxf.nodes.ArrayType;
import de.quaravan.jlxf.nodes.ClassBodyDeclaration;
import de.quaravan.jlxf.nodes.ClassDeclaration;
import de.quaravan.jlxf.nodes.ClassOrInterfaceType;
import de.quaravan.jlxf.nodes.CompilationUnit;
import de.quaravan.jlxf.nodes.ConditionalAndExpressionTwoOps;
import de.quaravan.jlxf.nodes.ConditionalOrExpressionTwoOps;
import de.quaravan.jlxf.nodes.ConstructorDeclaration;
import de.quaravan.jlxf.nodes.ForStatement;
import de.quaravan.jlxf.nodes.FormalParameter;
import de.quaravan.jlxf.nodes.LoopStatement;
import de.quaravan.jlxf.nodes.MethodDeclaration;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.nodes.PrimitiveType;
import de.quaravan.jlxf.nodes.ReferenceType;
import de.quaravan.jlxf.nodes.RelationalExpressionTwoOps;
import de.quaravan.jlxf.nodes.TaskDeclaration;
import de.quaravan.jlxf.nodes.Type;
import de.quaravan.jlxf.nodes.TypeVariable;
import de.quaravan.jlxf.nodes.UnqualifiedTypeIdentifier;
import de.quaravan.jlxf.nodes.VariableDeclarator;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.util.TypeInfo;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Transforms the AST in a way that it can be used with Karel-J.
 * <ul>
 * <li>Add import kareltherobot.*;
 * <li>Add implements Directions to all classes
 * <li>Make constructors for classes inheriting from ur_Robot
 * <li>Replace loop statements by for-statements and task declarations
 * by a class with a main method
 * <li>Make methods without access modifier public
 * <li>Warn for for-statements, && and ||, methods with array
 * dimensions and basically every kind of an array usage
 * </ul>
 */
public class KarelJ2JavaVisitor extends Visitor {

	/**
	 * Suffix for generated loop variable names (_i0, _i1, ...). It is static, so it is shared by
	 * every instance, and each start call resets it.
	 */
	static int index = 0;

	public KarelJ2JavaVisitor() {
	}

	public void start(Node start, URL url)
		throws
			IllegalNodeTypeException,
			IllegalContextException,
			VisitorException {
		// Resetting here makes the numbering in each processed file begin again at _i0.
		this.index = 0;
		CompilationUnitContext startContext = new CompilationUnitContext(url);
		// A failure to bind the root to the context is rethrown as a VisitorException that carries
		// the original exception as its cause.
		try {
			startContext.setDefinition(start);
		} catch (Exception e) {				
			VisitorException ex =
				new VisitorException(
					"Could not create CompilationUnit context for PrettyPrintVisitor for file "
						+ url);
			ex.initCause(e);
			throw ex;
		}
		start.visit(this, startContext);
	}

	/**
	 * This visitor has no options, so the enumeration is empty.
	 */
	public Enumeration<Option> getOptions() {
		Vector<Option> options = new Vector<Option>();
		return options.elements();
	}

	/**
	 * Dispatches on the runtime type to build the type's source text, and returns null for Type
	 * kinds other than reference and primitive types.
	 */
	private String getTypeName(Type type) {
		if (type instanceof ReferenceType) {
			return getTypeName((ReferenceType) type);
		} else if (type instanceof PrimitiveType) {
			return getTypeName((PrimitiveType) type);
		} else {
			return null;
		}
	}

	private String getTypeName(ReferenceType type) {
		if (type instanceof ClassOrInterfaceType) {
			return getTypeName((ClassOrInterfaceType) type);
		} else if (type instanceof ArrayType) {
			return getTypeName((ArrayType) type);
		} else if (type instanceof TypeVariable) {
			return getTypeName((TypeVariable) type);
		} else {
			return null;
		}
	}

	/**
	 * Joins the identifiers with dots and appends each identifier's type arguments in angle
	 * brackets. For example, java, util and List with the argument String yields
	 * "java.util.List<String>", and two arguments give "Map<K, V>". Returns null when there are no
	 * identifiers.
	 */
	private String getTypeName(ClassOrInterfaceType type) {
		String result = null;
		Enumeration typeIds = type.getUnqualifiedTypeIdentifiers().elements();
		while (typeIds.hasMoreElements()) {
			UnqualifiedTypeIdentifier typeId = (UnqualifiedTypeIdentifier) typeIds.nextElement();
			if (result == null) {
				result = typeId.getIdentifier();
			} else {
				result += "." + typeId.getIdentifier();
			}
			Enumeration typeArguments = typeId.getTypeArguments().elements();
			if (typeArguments.hasMoreElements()) {
				result += "<";
				while (typeArguments.hasMoreElements()) {
					// Each type argument is cast to ReferenceType, so arguments must be reference
					// types.
					result += getTypeName((ReferenceType)typeArguments.nextElement());
					if (typeArguments.hasMoreElements()) {
						result += ", ";
					}
				}
				result += ">";
			}
		}
		return result;
	}

	private String getTypeName(ArrayType type) {
		String result = getTypeName(type.getComponentType());
		// For example, component type int with dimension 2 gives "int[][]".
		for (int i=0; i < type.getDimension(); i++) result += "[]";
		return result;
	}

	private String getTypeName(TypeVariable type) {
		return type.getIdentifier();
	}

	private String getTypeName(PrimitiveType type) {
		return type.getType();
	}

	public void acceptNode(Node node, Context context)
		throws VisitorException {
		// This iterator lets the current child be replaced in place while walking.
		Iterator it = node.getIterator();
		while (it.hasNext()) {
			Node n = it.getNext();
			// The child is visited before it is replaced, so the loop body or task block is
			// already transformed when it moves into the new node. The replacement itself is not
			// passed to visit in this step.
			n.visit(this, context);
			if (n instanceof LoopStatement) {
				try {
					LoopStatement ls = (LoopStatement) n;
					// Parses a template loop with a zero bound. For index 3 the template is "for(
					// int _i3 = 0; _i3 < 0; _i3++ );". The bound and the empty body are then
					// swapped for the loop's count expression and statement.
					GJavaParser parser = GJavaParser.getParser("for( int _i" + this.index + " = 0; _i" + this.index + " < 0; _i" + this.index + "++ );");
					ForStatement fs = parser.ForStatement();
					RelationalExpressionTwoOps fsCond =
						(RelationalExpressionTwoOps) fs.getForCondition();
					// The loop's count becomes the right side of "<", so a count of 5 runs _i from
					// 0 to 4.
					fsCond.setRightOperand(ls.getShiftExpression());
					fs.setStatement(ls.getStatement());
					// The counter advances only after the template has parsed and been filled, so
					// a failure earlier in the block reuses the same number.
					this.index++;
					it.replace(fs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (n instanceof TaskDeclaration) {
				try {
					TaskDeclaration task = (TaskDeclaration) n;
					// A template class that implements Directions and whose only body declaration
					// is main; the task's block becomes the body of main.
					GJavaParser parser = GJavaParser.getParser("public class KarelTask implements Directions{public static void main( String args[] ) {}}");
					ClassDeclaration taskclass = parser.ClassDeclaration();
					// firstElement relies on main being the single declaration in the template.
					MethodDeclaration mainmeth = (MethodDeclaration) taskclass.getClassBodyDeclarations().firstElement();
					mainmeth.setBlock(task.getBlock());
					it.replace(taskclass);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void acceptCompilationUnit(
		CompilationUnit node,
		Context context)
		throws VisitorException {
		node.addImportName("kareltherobot.*");
		
		// This fresh context is bound to this unit, so name lookups during the child walk resolve
		// against this unit rather than against the incoming context.
		CompilationUnitContext startContext = new CompilationUnitContext(context.getUrl());
		try {
			startContext.setDefinition(node);
		} catch (Exception e) {				
			VisitorException ex =
				new VisitorException(
					"Could not create CompilationUnit context for PrettyPrintVisitor for file "
						+ context.getUrl());
			ex.initCause(e);
			throw ex;
		}
		
		acceptNode(node, startContext);
	}

	public void acceptClassDeclaration(ClassDeclaration node, Context context)
		throws VisitorException {
		// Directions is added unless it is already listed, either by its plain name or as
		// kareltherobot.Directions.
		boolean addKareltherobotInterface = true;
		Enumeration superInterfaces = node.getSuperInterfaces().elements();
		while (superInterfaces.hasMoreElements()) {
			String name = getTypeName((ReferenceType)superInterfaces.nextElement());
			if (name.equals("Directions") || name.equals("kareltherobot.Directions")) {
				addKareltherobotInterface = false;
				break;
			}
		}
		if (addKareltherobotInterface) {			
			// Builds the unqualified type Directions, which resolves through the kareltherobot.*
			// import added to the compilation unit.
			UnqualifiedTypeIdentifier ti = new UnqualifiedTypeIdentifier();
			ti.setIdentifier("Directions");
			ClassOrInterfaceType dir = new ClassOrInterfaceType();
			dir.addUnqualifiedTypeIdentifier(ti);
			node.addSuperInterface(dir);
		}

		Vector constructors = new Vector();
		// Stays true unless some constructor already takes exactly four primitive int parameters,
		// because such a constructor would clash with the generated one.
		boolean karelConstructor = true;
		Enumeration declarations = node.getClassBodyDeclarations().elements();
		while (declarations.hasMoreElements()) {
			ClassBodyDeclaration decl = (ClassBodyDeclaration) declarations.nextElement();
			if (decl instanceof ConstructorDeclaration) {
				constructors.add(decl);
				Vector params = ((ConstructorDeclaration) decl).getFormalParameters();
				// Types are compared by name, so (int, int, int, int) matches but (int, int, int,
				// Integer) or a five-parameter constructor does not.
				if (params.size() == 4 && getTypeName(((FormalParameter) params.elementAt(0)).getType()).equals("int") && getTypeName(((FormalParameter) params.elementAt(1)).getType()).equals("int") && getTypeName(((FormalParameter) params.elementAt(2)).getType()).equals("int") && getTypeName(((FormalParameter) params.elementAt(3)).getType()).equals("int")) {
					karelConstructor = false;
				}
			}
		}
		if (karelConstructor) {
			boolean addKarelConstructor = false;

			// Walk up the source superclasses until ur_Robot or a compiled class is reached
			TypeInfo si = context.getTypeInfo(getTypeName(node.getSuperType()), context);
			// Each pass builds a context for the file of the current superclass and resolves that
			// class's own superclass name there. An IllegalNodeTypeException ends the walk with
			// null.
			while (si != null && si.getFileInfo().isSource() && !si.getQualifiedName().equals("kareltherobot.ur_Robot")) {
				CompilationUnitContext newctx = new CompilationUnitContext(si.getFileInfo().getUrl());
				try {
					newctx.setDefinition(si.getFileInfo().getCompilationUnit());
					si = newctx.getTypeInfo(getTypeName(((ClassDeclaration) si.getDefinition()).getSuperType()), newctx);
				} catch (IllegalNodeTypeException e) {
					si = null;
				}
			}                           
			// The source chain led directly to ur_Robot.
			if (si != null && si.getQualifiedName().equals("kareltherobot.ur_Robot")) addKarelConstructor = true;
    
			// When the chain leaves source code at a compiled class, the class is loaded by name
			// and getSuperclass is followed until ur_Robot or null (the end past Object). A class
			// that cannot be loaded leaves superclass null, so no constructor is added.
			if (si != null && !si.getFileInfo().isSource()) {
				Class superclass = null;
				try {
					superclass = Class.forName(si.getQualifiedName());
				} catch( ClassNotFoundException e ) {}
				while (superclass != null && !superclass.getName().equals("kareltherobot.ur_Robot")) superclass = superclass.getSuperclass();
				if (superclass != null && superclass.getName().equals("kareltherobot.ur_Robot")) addKarelConstructor = true;
			}

			if (addKarelConstructor) {
				try {
					// For a class named MyBot this parses "public MyBot( int street, int avenue,
					// int direction, int beepers )", which forwards all four arguments to super.
					GJavaParser parser = GJavaParser.getParser("public " + node.getName() + "( int street, int avenue, int direction, int beepers ) { super( street, avenue, direction, beepers ); }");
					ConstructorDeclaration cdecl = parser.ConstructorDeclaration();
					node.addClassBodyDeclaration(cdecl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		acceptTypeDeclaration(node, context);
	}

	public void acceptMethodDeclaration(MethodDeclaration node, Context context)
		throws VisitorException {
		// An array dimension on the method, as in "int m()[]", only triggers a warning; the method
		// is left unchanged.
		if( node.getArrayDimension() > 0 ) {
			System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: array used");
		}
		// Only package-private methods change. For example, modifiers STATIC become STATIC|PUBLIC,
		// while private, protected and public methods stay as they are.
		if (!Modifier.isPublic(node.getModifiers())
			&& !Modifier.isProtected(node.getModifiers())
			&& !Modifier.isPrivate(node.getModifiers())) {
			node.setModifiers(node.getModifiers() | Modifier.PUBLIC);
		}
		// Handing off to the generic class-body handling keeps the method's children traversed.
		acceptClassBodyDeclaration(node, context);
	}

	public void acceptForStatement(ForStatement node, Context context)
		throws VisitorException {
		// Warnings use the form url:line,column. The for-statements built in acceptNode replace
		// loops after those loops were visited, so only for-statements already in the source reach
		// this point.
		System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: for-statement used");
		acceptStatement(node, context);
	}

	public void acceptConditionalAndExpressionTwoOps(
		ConditionalAndExpressionTwoOps node,
		Context context)
		throws VisitorException {
		System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: && used");
		acceptConditionalAndExpression(node, context);
	}

	public void acceptConditionalOrExpressionTwoOps(
		ConditionalOrExpressionTwoOps node,
		Context context)
		throws VisitorException {
		System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: || used");
		acceptConditionalOrExpression(node, context);
	}

	public void acceptFormalParameter(FormalParameter node, Context context)
		throws VisitorException {
		// A dimension on the parameter itself, as in "int a[]", counts as an array use.
		if( node.getDimension() > 0 ) {
			System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: array used");
		}
		acceptNode(node, context);
	}

	public void acceptVariableDeclarator(VariableDeclarator node, Context context)
		throws VisitorException {
		if( node.getDimension() > 0 ) {
			System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: array used");
		}
		acceptNode(node, context);
	}

	public void acceptArrayType(ArrayType node, Context context)
		throws VisitorException {
		// Each array warning delegates to the parent node kind's handler, so the node's children
		// are still visited.
		System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: array used");
		acceptReferenceType(node, context);
	}

	public void acceptArraySelection(ArraySelection node, Context context)
		throws VisitorException {
		System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: array used");
		acceptPrimarySuffix(node, context);
	}

	public void acceptArrayAllocationExpression(ArrayAllocationExpression node, Context context)
		throws VisitorException {
		System.err.println( context.getUrl() + ":" + node.getBeginLine() + "," + node.getBeginColumn() + ": Warning: array used");
		acceptAllocationExpression(node, context);
	}
}
