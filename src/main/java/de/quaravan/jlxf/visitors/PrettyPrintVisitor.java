package de.quaravan.jlxf.visitors;

import de.quaravan.jlxf.context.CompilationUnitContext;
import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.context.TypeDeclarationContext;
import de.quaravan.jlxf.nodes.AdditiveExpressionTwoOps;
import de.quaravan.jlxf.nodes.AndExpressionTwoOps;
import de.quaravan.jlxf.nodes.Arguments;
import de.quaravan.jlxf.nodes.ArrayAllocationExpression;
import de.quaravan.jlxf.nodes.ArrayInitializer;
import de.quaravan.jlxf.nodes.ArraySelection;
import de.quaravan.jlxf.nodes.ArrayType;
import de.quaravan.jlxf.nodes.AssertStatement;
import de.quaravan.jlxf.nodes.AssignmentOperation;
import de.quaravan.jlxf.nodes.Block;
import de.quaravan.jlxf.nodes.BooleanLiteral;
import de.quaravan.jlxf.nodes.BracketedExpression;
import de.quaravan.jlxf.nodes.BreakStatement;
import de.quaravan.jlxf.nodes.CaseSwitchLabel;
import de.quaravan.jlxf.nodes.CastExpression;
import de.quaravan.jlxf.nodes.CatchBlock;
import de.quaravan.jlxf.nodes.CharacterLiteral;
import de.quaravan.jlxf.nodes.ClassBound;
import de.quaravan.jlxf.nodes.ClassDeclaration;
import de.quaravan.jlxf.nodes.ClassNestedClassDeclaration;
import de.quaravan.jlxf.nodes.ClassNestedInterfaceDeclaration;
import de.quaravan.jlxf.nodes.ClassOrInterfaceType;
import de.quaravan.jlxf.nodes.CompilationUnit;
import de.quaravan.jlxf.nodes.ComplementedUnaryExpression;
import de.quaravan.jlxf.nodes.ConditionalAndExpressionTwoOps;
import de.quaravan.jlxf.nodes.ConditionalIfExpression;
import de.quaravan.jlxf.nodes.ConditionalOrExpressionTwoOps;
import de.quaravan.jlxf.nodes.ConstructorDeclaration;
import de.quaravan.jlxf.nodes.ContinueStatement;
import de.quaravan.jlxf.nodes.DefaultSwitchLabel;
import de.quaravan.jlxf.nodes.DoStatement;
import de.quaravan.jlxf.nodes.DotAllocationExpression;
import de.quaravan.jlxf.nodes.DotClassPrimaryPrefix;
import de.quaravan.jlxf.nodes.DotIdentifier;
import de.quaravan.jlxf.nodes.DotThis;
import de.quaravan.jlxf.nodes.EmptyClassBodyDeclaration;
import de.quaravan.jlxf.nodes.EmptyInterfaceBodyDeclaration;
import de.quaravan.jlxf.nodes.EmptyStatement;
import de.quaravan.jlxf.nodes.EmptyTypeDeclaration;
import de.quaravan.jlxf.nodes.EqualityExpressionTwoOps;
import de.quaravan.jlxf.nodes.ExclusiveOrExpressionTwoOps;
import de.quaravan.jlxf.nodes.ExplicitSuperConstructorInvocation;
import de.quaravan.jlxf.nodes.ExplicitThisConstructorInvocation;
import de.quaravan.jlxf.nodes.ExpressionStatement;
import de.quaravan.jlxf.nodes.FieldDeclaration;
import de.quaravan.jlxf.nodes.FloatingPointLiteral;
import de.quaravan.jlxf.nodes.ForStatement;
import de.quaravan.jlxf.nodes.ForUpdate;
import de.quaravan.jlxf.nodes.FormalParameter;
import de.quaravan.jlxf.nodes.Identifier;
import de.quaravan.jlxf.nodes.IfStatementElse;
import de.quaravan.jlxf.nodes.IfStatementNoElse;
import de.quaravan.jlxf.nodes.InclusiveOrExpressionTwoOps;
import de.quaravan.jlxf.nodes.Initializer;
import de.quaravan.jlxf.nodes.InstanceOfExpressionTwoOps;
import de.quaravan.jlxf.nodes.IntegerLiteral;
import de.quaravan.jlxf.nodes.InterfaceBound;
import de.quaravan.jlxf.nodes.InterfaceDeclaration;
import de.quaravan.jlxf.nodes.InterfaceFieldDeclaration;
import de.quaravan.jlxf.nodes.InterfaceMethodDeclaration;
import de.quaravan.jlxf.nodes.InterfaceNestedClassDeclaration;
import de.quaravan.jlxf.nodes.InterfaceNestedInterfaceDeclaration;
import de.quaravan.jlxf.nodes.LabeledStatement;
import de.quaravan.jlxf.nodes.LocalVariableDeclaration;
import de.quaravan.jlxf.nodes.MethodDeclaration;
import de.quaravan.jlxf.nodes.MultiplicativeExpressionTwoOps;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.nodes.NullLiteral;
import de.quaravan.jlxf.nodes.ObjectAllocationExpression;
import de.quaravan.jlxf.nodes.Position;
import de.quaravan.jlxf.nodes.PostfixExpressionAdditive;
import de.quaravan.jlxf.nodes.PrefixExpression;
import de.quaravan.jlxf.nodes.PrimaryExpression;
import de.quaravan.jlxf.nodes.PrimitiveType;
import de.quaravan.jlxf.nodes.RelationalExpressionTwoOps;
import de.quaravan.jlxf.nodes.ReturnStatement;
import de.quaravan.jlxf.nodes.ShiftExpressionTwoOps;
import de.quaravan.jlxf.nodes.SignedUnaryExpression;
import de.quaravan.jlxf.nodes.StatementExpression;
import de.quaravan.jlxf.nodes.StatementExpressionList;
import de.quaravan.jlxf.nodes.StringLiteral;
import de.quaravan.jlxf.nodes.SuperPrimaryPrefix;
import de.quaravan.jlxf.nodes.SwitchBlock;
import de.quaravan.jlxf.nodes.SwitchStatement;
import de.quaravan.jlxf.nodes.SynchronizedStatement;
import de.quaravan.jlxf.nodes.ThisPrimaryPrefix;
import de.quaravan.jlxf.nodes.ThrowStatement;
import de.quaravan.jlxf.nodes.TryStatement;
import de.quaravan.jlxf.nodes.TypeParameter;
import de.quaravan.jlxf.nodes.TypeVariable;
import de.quaravan.jlxf.nodes.UnqualifiedTypeIdentifier;
import de.quaravan.jlxf.nodes.VariableDeclarationForInit;
import de.quaravan.jlxf.nodes.VariableDeclarator;
import de.quaravan.jlxf.nodes.VoidResultType;
import de.quaravan.jlxf.nodes.WhileStatement;

import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Implements the processing of PrettyPrint functionality using the Visitor
 * pattern.
 */
public class PrettyPrintVisitor extends Visitor {

	private PrintWriter output;
	private int indentWidth;
	private int indent;
	private int line;
	private int pos;

	public PrettyPrintVisitor(PrintWriter output, int indentWidth) {
		this.output = output;
		this.indentWidth = indentWidth;
	}

	/**
	 * Every piece of output must pass through here, because the line and pos counters are updated
	 * only in this method; writing to the PrintWriter directly would leave every later genPos
	 * wrong. The parameter shadows the field, so the writer is reached as this.output. After the
	 * call, pos is the 1-based column of the next character. For example, with pos at 5 and
	 * "ab\ncd" printed, line goes up by one, lastNLPos is 2, and pos becomes 0 + 5 - 2 = 3.
	 */
	private void print(String output) {
		int lastNLPos = -1;
		int nlPos = -1;
		// The search starts at nlPos + 1, so each newline is counted once, and an empty string
		// adds nothing. Only the last newline matters for the column, because pos is reset to 0 at
		// every one.
		while ((nlPos = output.indexOf("\n", nlPos + 1)) != -1) {
			line++;
			pos = 0;
			lastNLPos = nlPos;
		}
		if (lastNLPos == -1) {
			pos += output.length();
		} else {
			// The difference output.length() - lastNLPos counts the characters after the last
			// newline plus one, which keeps pos 1-based. A string that ends in "\n" leaves pos at
			// 1.
			pos += output.length() - lastNLPos;
		}
		this.output.print(output);
	}

	/**
	 * The newline is added before print runs, so line counting also covers println.
	 */
	private void println(String output) {
		print(output + "\n");
	}

	/**
	 * Visit method.
	 * 
	 * Implementing default Node visitor behavior, which is to continue with all
	 * its children nodes.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptNode(Node node, Context context) throws VisitorException {
		// This is the fallback for node types that have no accept method of their own. The class
		// name is written as a comment so the gap shows up in the output. Children are then
		// visited in order, null children are skipped, and no genPos is recorded.
		print("/*" + node.getClass().getName() + "*/");
		Enumeration children = node.getChildren();

		while (children.hasMoreElements()) {
			Node current = (Node) children.nextElement();

			if (current != null) {
				current.visit(this, context);
			}
		}
	}

	@Override
	/**
	 * Start method for the PrettyPrintVisitor.
	 * 
	 * @param node
	 *            Must be an instance of CompilationUnit
	 * @param file
	 *            URL of the file for which pretty printing takes place.
	 * @throws VisitorException
	 *             Thrown if something is not as expected.
	 */
	public void start(Node node, URL file) throws VisitorException {
		// The compilation unit context is built before any output is written. If it cannot be
		// created, nothing is printed and the cause is attached to the thrown VisitorException.
		CompilationUnitContext cuContext = new CompilationUnitContext(file);
		try {
			cuContext.setDefinition(node);
		} catch (Exception e) {
			VisitorException ve = new VisitorException(
					"Could not create CompilationUnit context for "
							+ "PrettyPrintVisitor for file " + file);
			ve.initCause(e);
			throw ve;
		}

		// These counters are reset at the start of every run, so one instance can print several
		// files one after another. The fields are shared mutable state, so one instance can serve
		// only one traversal at a time. Line and pos begin at 1, which makes every recorded genPos
		// 1-based.
		indent = 0;
		line = 1;
		pos = 1;
		node.visit(this, cuContext);
		// Output is flushed once after the whole tree is written; nothing flushes it earlier in
		// this class.
		output.flush();
	}

	/**
	 * Method for printing intendendly
	 * 
	 * @param s
	 *            String to print.
	 */
	protected void printIndented(String s) {
		// The indent is written through print one space at a time, so pos moves forward by indent.
		for (int i = 0; i < indent; ++i) {
			print(" ");
		}
		print(s);
	}

	/**
	 * Method for printing intendendly
	 * 
	 * @param s
	 *            String to print.
	 */
	protected void printlnIndented(String s) {
		for (int i = 0; i < indent; ++i) {
			print(" ");
		}
		println(s);
	}

	/**
	 * Utility method for visiting only children nodes, i.e. children do not
	 * process them selves.
	 * 
	 * @param nodes
	 *            Vector of nodes to visit with this visitor
	 * @param context
	 *            Context in which the nodes are visited.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	protected <T extends Node> void visit(Vector<T> nodes, Context context)
			throws VisitorException {
		// Elements are written back to back, with no lead strings and no separator.
		visit("", "", "", nodes, context);
	}

	/**
	 * Utility method for visiting only children nodes, i.e. children do not
	 * process them selves.
	 * 
	 * @param leadIn
	 *            String to print first (if nodes is not empty).
	 * @param leadOut
	 *            String to print last (if nodes is not empty).
	 * @param sep
	 *            String to print between two nodes visited.
	 * @param nodes
	 *            Vector of nodes to visit with this visitor
	 * @param context
	 *            Context in which the nodes are visited.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	protected <T extends Node> void visit(String leadIn, String leadOut,
			String sep, Vector<T> nodes, Context context)
			throws VisitorException {
		// An empty vector writes nothing, not even leadIn or leadOut, so optional lists such as
		// type parameters or throws clauses leave no brackets or keywords behind. The separator
		// goes only between elements. For example, leadIn "< ", leadOut " >" and sep ", " over T
		// and U give "< T, U >".
		if (!nodes.isEmpty()) {
			print(leadIn);
			Enumeration e = nodes.elements();
			while (e.hasMoreElements()) {
				((Node) e.nextElement()).visit(this, context);
				if (e.hasMoreElements()) {
					print(sep);
				}
			}
			print(leadOut);
		}
	}

	/**
	 * Utility method for visiting only a child node, i.e. child does not
	 * process it self.
	 * 
	 * @param node
	 *            Node to visit. Will ignore null.
	 * @param context
	 *            Context in which the node is visited.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	protected void visit(Node node, Context context) throws VisitorException {
		// Nothing is written around the node, and a null node is skipped.
		visit("", "", node, context);
	}

	/**
	 * Utility method for visiting only a child node, i.e. child does not
	 * process it self.
	 * 
	 * @param leadIn
	 *            String to print before the node.
	 * @param leadOut
	 *            String to print after the node.
	 * @param node
	 *            Node to visit. Will ignore null.
	 * @param context
	 *            Context in which the node is visited.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	protected void visit(String leadIn, String leadOut, Node node,
			Context context) throws VisitorException {
		// A null node writes nothing, including its leadIn and leadOut. This lets optional parts
		// such as an extends clause, an initializer or a return value carry their own keyword or
		// punctuation.
		if (node != null) {
			print(leadIn);
			node.visit(this, context);
			print(leadOut);
		}
	}

	/**
	 * Increases 'indent'.
	 */
	protected void indent() {
		// The indent is counted in spaces. Every indent() must be matched by an outdent() on the
		// same path, or all following lines stay shifted.
		indent += indentWidth;
	}

	/**
	 * Decreases 'indent'.
	 */
	protected void outdent() {
		// This is not clamped at zero. A value at or below zero simply makes the indent loops
		// write nothing.
		indent -= indentWidth;
	}

	/**
	 * Utility method to turn the 'indent' to spaces.
	 * 
	 * @return Spaces as specified by 'indent' .
	 */
	protected String getSpaces() {
		// The string is built when this method is called. Callers that pass it as leadIn or sep
		// get the indent that applies at that moment, not at the time the string is written.
		String result = new String();
		for (int i = 0; i < indent; ++i) {
			result = result + " ";
		}
		return result;
	}

	/**
	 * Accept method for CompilationUnit.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptCompilationUnit(CompilationUnit node, Context context)
			throws VisitorException {

		// Every accept method follows the same pattern. The start position is taken before the
		// first character is written, and the end position after the last one. The span is then
		// stored on the node under "genPos", so the counters have to be current at both points.
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		if (node.getPackageName() != null) {
			// The extra "\n" leaves a blank line after the package statement. It is skipped
			// entirely when there is no package name.
			printlnIndented("package " + node.getPackageName() + ";\n");
		}

		Enumeration imports = node.getImportNames().elements();
		while (imports.hasMoreElements()) {
			printlnIndented("import " + imports.nextElement() + ";");
			// The blank line goes only after the last import, so a file without imports gets none.
			if (!imports.hasMoreElements()) {
				println("");
			}

		}
		// Type declarations are separated by two blank lines. Nothing is written around the list,
		// so an empty list adds nothing after the imports.
		visit("", "", "\n\n\n", node.getTypeDeclarations(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for EmptyTypeDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptEmptyTypeDeclaration(EmptyTypeDeclaration node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printlnIndented(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ClassDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptClassDeclaration(ClassDeclaration node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// Members are visited with a new context whose parent is the caller's context. That is how
		// acceptConstructorDeclaration finds the class name. If setDefinition or setParentContext
		// fails, the run stops with a VisitorException that carries the type name and the outer
		// context.
		Context newContext = new TypeDeclarationContext();
		try {
			newContext.setDefinition(node);
			newContext.setParentContext(context);
		} catch (Exception e) {
			VisitorException ve = new VisitorException(
					"Could not create TypeDeclaration context for "
							+ "PrettyPrintVisitor for type " + node.getName()
							+ " within context " + context);
			ve.initCause(e);
			throw ve;
		}

		printIndented("");

		// Modifiers are java.lang.reflect.Modifier bit flags. The zero check avoids a lone
		// trailing space, because Modifier.toString(0) is empty. A non-zero set is written in
		// Modifier's canonical order, for example "public static final".
		if (node.getModifiers() != 0) {
			print(Modifier.toString(node.getModifiers()) + " ");
		}
		print("class " + node.getName());
		// Type parameters follow the name on the same line, for example "class Foo< T >". An empty
		// list leaves just the name.
		visit("< ", " >", ", ", node.getTypeParameters(), newContext);
		println("");

		indent();
		// The extends and implements clauses are indented and each gets its own line, but only
		// when present. The leadOut "\n" supplies the line break, which would otherwise be missing
		// before "{".
		visit("extends ", "\n", node.getSuperType(), newContext);
		outdent();

		indent();
		visit("implements ", "\n", ", ", node.getSuperInterfaces(), newContext);
		outdent();

		printIndented("{");
		indent();
		// The leadIn "\n\n\n" ends the "{" line and leaves two blank lines before the first
		// member. Members are separated by a blank line. An empty body writes nothing here, so the
		// braces come out as "{}".
		visit("\n\n\n", "\n\n", "\n\n", node.getClassBodyDeclarations(),
				newContext);
		outdent();
		// No newline is written after "}". The enclosing list separator, or whatever follows,
		// supplies it.
		printIndented("}");

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ClassNestedClassDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptClassNestedClassDeclaration(
			ClassNestedClassDeclaration node, Context context)
			throws VisitorException {

		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getClassDeclaration(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ClassNestedInterfaceDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptClassNestedInterfaceDeclaration(
			ClassNestedInterfaceDeclaration node, Context context)
			throws VisitorException {

		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getInterfaceDeclaration(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for Initializer.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInitializer(Initializer node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		if (node.getModifiers() != 0) {
			printlnIndented(Modifier.toString(node.getModifiers()));
		}
		visit(node.getBlock(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ConstructorDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptConstructorDeclaration(ConstructorDeclaration node,
			Context context) throws VisitorException {

		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("");

		if (node.getModifiers() != 0) {
			print(Modifier.toString(node.getModifiers()) + " ");
		}

		// The constructor name comes from the context, not from the node. It is cut back to the
		// part after the last dot, so "a.b.Outer" becomes "Outer". A name with no dot is used as
		// it stands. This depends on the caller passing the enclosing type's
		// TypeDeclarationContext.
		String className = context.getName();
		if (className.lastIndexOf(".") >= 0) {
			className = className.substring(className.lastIndexOf(".") + 1);
		}
		print(className + "(");

		// Parameters are padded inside the parentheses, for example "Foo( int a, int b )". An
		// empty list gives "Foo()".
		visit(" ", " ", ", ", node.getFormalParameters(), context);
		print(")");
		indent();
		// The throws clause starts on a new line only when the constructor declares exceptions.
		visit("\nthrows ", "", ", ", node.getExceptions(), context);
		outdent();
		println("");
		visit(node.getBlock(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for FormalParameter.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptFormalParameter(FormalParameter node, Context context)
			throws VisitorException {

		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		if (node.getModifiers() != 0) {
			print(Modifier.toString(node.getModifiers()) + " ");
		}
		visit(node.getType(), context);
		// Array brackets placed after the name are written after the variable id, for example "int
		// a[]".
		print(" " + node.getVariableId());
		for (int i = 0; i < node.getDimension(); ++i) {
			print("[]");
		}

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ExplicitThisConstructorInvocation.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptExplicitThisConstructorInvocation(
			ExplicitThisConstructorInvocation node, Context context)
			throws VisitorException {

		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("this(");
		visit(" ", " ", ", ", node.getArguments(), context);
		println(");");

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ExplicitSuperConstructorInvocation.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptExplicitSuperConstructorInvocation(
			ExplicitSuperConstructorInvocation node, Context context)
			throws VisitorException {

		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("");
		// A qualifying primary expression, when present, is written before "super" with a "."
		// after it, for example "outer.super( x );".
		visit("", ".", node.getPrimaryExpression(), context);
		print("super(");
		visit(" ", " ", ", ", node.getArguments(), context);
		println(");");

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for MethodDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptMethodDeclaration(MethodDeclaration node, Context context)
			throws VisitorException {

		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("");
		if (node.getModifiers() != 0) {
			print(Modifier.toString(node.getModifiers()) + " ");
		}

		// Method type parameters come before the result type, with a trailing space, for example
		// "< T > T get()".
		visit("< ", " > ", ", ", node.getTypeParameters(), context);
		visit(node.getResultType(), context);
		print(" " + node.getName() + "(");
		visit(" ", " ", ", ", node.getFormalParameters(), context);
		print(")");
		// Array brackets placed after the parameter list are written after ")" and never on the
		// result type.
		for (int i = 0; i < node.getArrayDimension(); ++i) {
			print("[]");
		}
		indent();
		// The throws clause starts on a new line only when the method declares exceptions.
		visit("\nthrows ", "", ", ", node.getExceptions(), context);
		outdent();

		// Abstract and native methods end their header with ";" and their block is not visited,
		// even if one is present.
		if (Modifier.isAbstract(node.getModifiers())
				|| Modifier.isNative(node.getModifiers())) {
			println(";");
		} else {
			println("");
			visit(node.getBlock(), context);
		}
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for FieldDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptFieldDeclaration(FieldDeclaration node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("");

		if (node.getModifiers() != 0) {
			print(Modifier.toString(node.getModifiers()) + " ");
		}

		visit("", " ", node.getType(), context);
		visit("", "", ", ", node.getVariableDeclarators(), context);
		println(";");

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for VariableDeclarator.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptVariableDeclarator(VariableDeclarator node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(node.getVariableId());
		// Array brackets placed after the name come before the initializer, for example "a[] = { 1
		// }".
		for (int i = 0; i < node.getDimension(); ++i) {
			print("[]");
		}
		// " = " is written only when an initializer exists.
		visit(" = ", "", node.getVariableInitializer(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ArrayInitializer.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptArrayInitializer(ArrayInitializer node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// An empty initializer writes "{}" here. The visit below writes nothing for an empty list,
		// so braces are never doubled. A non-empty one gives "{ a, b }".
		if (node.getVariableInitializers().isEmpty()) {
			print("{}");
		}
		visit("{ ", " }", ", ", node.getVariableInitializers(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for EmptyClassBodyDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptEmptyClassBodyDeclaration(EmptyClassBodyDeclaration node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printlnIndented(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for InterfaceDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInterfaceDeclaration(InterfaceDeclaration node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		Context newContext = new TypeDeclarationContext();
		try {
			newContext.setDefinition(node);
			newContext.setParentContext(context);
		} catch (Exception e) {
			VisitorException ve = new VisitorException(
					"Could not create TypeDeclaration context for "
							+ "PrettyPrintVisitor for type " + node.getName()
							+ " within context " + context);
			ve.initCause(e);
			throw ve;
		}

		printIndented("");

		if (node.getModifiers() != 0) {
			print(Modifier.toString(node.getModifiers()) + " ");
		}
		print("interface " + node.getName());
		visit("< ", " >", ", ", node.getTypeParameters(), newContext);
		println("");

		indent();
		visit("extends ", "", ", ", node.getSuperTypes(), newContext);
		outdent();

		printIndented("{");
		indent();
		visit("\n\n\n", "\n\n", "\n\n", node.getInterfaceBodyDeclarations(),
				newContext);
		outdent();
		printIndented("}");

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for InterfaceNestedClassDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInterfaceNestedClassDeclaration(
			InterfaceNestedClassDeclaration node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getClassDeclaration(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for InterfaceNestedInterfaceDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInterfaceNestedInterfaceDeclaration(
			InterfaceNestedInterfaceDeclaration node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getInterfaceDeclaration(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for InterfaceMethodDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInterfaceMethodDeclaration(
			InterfaceMethodDeclaration node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getMethodDeclaration(), context);
		// The ";" is written after the whole method declaration has been visited.
		print(";");

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for InterfaceFieldDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInterfaceFieldDeclaration(InterfaceFieldDeclaration node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getFieldDeclaration(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for EmptyInterfaceBodyDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptEmptyInterfaceBodyDeclaration(
			EmptyInterfaceBodyDeclaration node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printlnIndented(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for TypeParameter.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptTypeParameter(TypeParameter node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(node.getIdentifier());
		// The bound is written after a space only when present, for example "T extends Number".
		visit(" ", "", node.getTypeBound(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ClassBound.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptClassBound(ClassBound node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit("extends ", "", node.getType(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for InterfaceBound.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInterfaceBound(InterfaceBound node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit("extends ", "", node.getType(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ArrayType.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptArrayType(ArrayType node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getComponentType(), context);
		// The component type is written first, then one "[]" per dimension. A dimension of zero or
		// less adds nothing.
		for (int i = 0; i < node.getDimension(); ++i) {
			print("[]");
		}
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for TypeVariable.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptTypeVariable(TypeVariable node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(node.getIdentifier());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ClassOrInterfaceType.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptClassOrInterfaceType(ClassOrInterfaceType node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// Qualified names are joined with ".", and each segment carries its own type arguments,
		// for example "Map.Entry< K, V >".
		visit("", "", ".", node.getUnqualifiedTypeIdentifiers(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for UnqualifiedTypeIdentifier.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptUnqualifiedTypeIdentifier(
			UnqualifiedTypeIdentifier node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(node.getIdentifier());
		// Type arguments are padded with spaces, for example "List< String >". An empty list
		// writes nothing.
		visit("< ", " >", ", ", node.getTypeArguments(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for PrimitiveType.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptPrimitiveType(PrimitiveType node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(node.getType());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for VoidResultType.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptVoidResultType(VoidResultType node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("void");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for AssignmentOperation.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptAssignmentOperation(AssignmentOperation node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" " + node.getAssignmentOperator() + " ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ConditionalIfExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptConditionalIfExpression(ConditionalIfExpression node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getCondition(), context);
		print(" ? ");
		visit(node.getThenExpression(), context);
		print(" : ");
		visit(node.getElseExpression(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ConditionalOrExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptConditionalOrExpressionTwoOps(
			ConditionalOrExpressionTwoOps node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" || ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ConditionalAndExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptConditionalAndExpressionTwoOps(
			ConditionalAndExpressionTwoOps node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" && ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for InclusiveOrExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInclusiveOrExpressionTwoOps(
			InclusiveOrExpressionTwoOps node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" | ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ExclusiveOrExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptExclusiveOrExpressionTwoOps(
			ExclusiveOrExpressionTwoOps node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" ^ ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for AndExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptAndExpressionTwoOps(AndExpressionTwoOps node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" & ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for EqualityExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptEqualityExpressionTwoOps(EqualityExpressionTwoOps node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" " + node.getEqualityOperator() + " ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for InstanceOfExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptInstanceOfExpressionTwoOps(
			InstanceOfExpressionTwoOps node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getInstanceOfExpression(), context);
		print(" instanceof ");
		visit(node.getType(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for RelationalExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptRelationalExpressionTwoOps(
			RelationalExpressionTwoOps node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" " + node.getRelationalOperator() + " ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ShiftExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptShiftExpressionTwoOps(ShiftExpressionTwoOps node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" " + node.getShiftOperator() + " ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for AdditiveExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptAdditiveExpressionTwoOps(AdditiveExpressionTwoOps node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" " + node.getAdditiveOperator() + " ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for MultiplicativeExpressionTwoOps.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptMultiplicativeExpressionTwoOps(
			MultiplicativeExpressionTwoOps node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLeftOperand(), context);
		print(" " + node.getMultiplicativeOperator() + " ");
		visit(node.getRightOperand(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for SignedUnaryExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptSignedUnaryExpression(SignedUnaryExpression node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(node.getSign());
		visit(node.getUnaryExpression(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for PrefixExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptPrefixExpression(PrefixExpression node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(node.getPrefixOperator());
		visit(node.getPrimaryExpression(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ComplementedUnaryExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptComplementedUnaryExpression(
			ComplementedUnaryExpression node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(node.getComplementOperator());
		visit(node.getUnaryExpression(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for PostfixExpressionAdditive.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptPostfixExpressionAdditive(PostfixExpressionAdditive node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getPrimaryExpression(), context);
		print(node.getPostfixOperator());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for CastExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptCastExpression(CastExpression node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// The target type goes in parentheses with a trailing space, for example "(int) x". A null
		// target type leaves the expression bare.
		visit("(", ") ", node.getTargetType(), context);
		visit(node.getUnaryExpression(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for PrimaryExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptPrimaryExpression(PrimaryExpression node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getPrimaryPrefix(), context);
		visit(node.getPrimarySuffixs(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ThisPrimaryPrefix.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptThisPrimaryPrefix(ThisPrimaryPrefix node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("this");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for SuperPrimaryPrefix.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptSuperPrimaryPrefix(SuperPrimaryPrefix node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("super." + node.getIdentifier());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for BracketedExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptBracketedExpression(BracketedExpression node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// The inner expression is padded with spaces, for example "( a + b )".
		visit("( ", " )", node.getExpression(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for DotClassPrimaryPrefix.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptDotClassPrimaryPrefix(DotClassPrimaryPrefix node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getResultType(), context);
		print(".class");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for Identifier.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptIdentifier(Identifier node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// Type arguments are written before the name, as in an explicit generic call such as "<
		// String > foo". The trailing space after ">" separates them from the name.
		visit("< ", " > ", ", ", node.getTypeArguments(), context);
		print(node.getName());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for DotThis.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptDotThis(DotThis node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(".this");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for DotAllocationExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptDotAllocationExpression(DotAllocationExpression node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print(".");
		visit(node.getAllocationExpression(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ArraySelection.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptArraySelection(ArraySelection node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// The index goes in brackets, for example "[i]". A null index writes nothing.
		visit("[", "]", node.getIndex(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for DotIdentifier.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptDotIdentifier(DotIdentifier node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("." + node.getIdentifier());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for IntegerLiteral.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptIntegerLiteral(IntegerLiteral node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("" + node.getValue());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for FloatingPointLiteral.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptFloatingPointLiteral(FloatingPointLiteral node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("" + node.getValue());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for CharacterLiteral.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptCharacterLiteral(CharacterLiteral node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("'");
		// The value is written verbatim between the quotes; this method adds no escaping.
		print(node.getValue());
		print("'");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for StringLiteral.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptStringLiteral(StringLiteral node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("\"");
		// The value is written verbatim between the double quotes; this method adds no escaping.
		print(node.getValue());
		print("\"");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for BooleanLiteral.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptBooleanLiteral(BooleanLiteral node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("" + node.getValue());
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for NullLiteral.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptNullLiteral(NullLiteral node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("null");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for Arguments.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptArguments(Arguments node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("(");
		// Arguments are padded inside the parentheses, for example "( a, b )". An empty list gives
		// "()".
		visit(" ", " ", ", ", node.getArguments(), context);
		print(")");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ArrayAllocationExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptArrayAllocationExpression(
			ArrayAllocationExpression node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("new ");
		visit(node.getType(), context);
		// Each bound is placed in its own brackets through the "][" separator. With the trailing
		// dimensions this gives, for example, "new int[3][4][]" for bounds 3 and 4 and one
		// additional dimension.
		visit("[", "]", "][", node.getBounds(), context);
		for (int i = 0; i < node.getAdditionalDimension(); ++i) {
			print("[]");
		}
		visit(node.getArrayInitializer(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ObjectAllocationExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptObjectAllocationExpression(
			ObjectAllocationExpression node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		print("new ");
		visit(node.getClassOrInterfaceType(), context);
		print("(");
		visit(" ", " ", ", ", node.getArguments(), context);
		print(")");

		// The anonymous class body is written only when it has declarations. Otherwise the
		// expression ends at ")".
		if (!node.getClassBodyDeclarations().isEmpty()) {
			println("");
			printlnIndented("{");
			indent();
			// Body declarations are visited with the caller's context and with no separator
			// between them.
			visit(node.getClassBodyDeclarations(), context);
			outdent();
			printlnIndented("}");
		}

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for LabeledStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptLabeledStatement(LabeledStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		println(node.getLabel() + ":");
		visit(node.getStatement(), context);
		println(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for Block.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptBlock(Block node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// Braces are written at the current indent and statements one level deeper. An empty block
		// gives "{" and "}" on two lines.
		printlnIndented("{");
		indent();
		Enumeration statements = node.getBlockStatements().elements();
		while (statements.hasMoreElements()) {
			Node statement = (Node) statements.nextElement();
			// LocalVariableDeclaration writes no indent and no newline of its own, so that it can
			// sit inline inside a for header. A block statement therefore has to wrap it in the
			// current spaces and a trailing "\n". Other statements indent themselves.
			if (statement instanceof LocalVariableDeclaration) {
				visit(getSpaces(), "\n", statement, context);
			} else {
				visit(statement, context);
			}
		}
		outdent();
		printlnIndented("}");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for LocalVariableDeclaration.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptLocalVariableDeclaration(LocalVariableDeclaration node,
			Context context) throws VisitorException {
		// This method writes only modifiers, type, declarators and ";". Indentation and the line
		// break are left to the caller: Block supplies them, and a for init must not get them.
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		if (node.getModifiers() != 0) {
			print(Modifier.toString(node.getModifiers()) + " ");
		}

		visit(node.getType(), context);
		visit(" ", "", ", ", node.getVariableDeclarators(), context);
		print(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for EmptyStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptEmptyStatement(EmptyStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printlnIndented(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for StatementExpression.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptStatementExpression(StatementExpression node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getExpression(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ExpressionStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptExpressionStatement(ExpressionStatement node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// This statement supplies its own indent and the closing ";" with a newline.
		// StatementExpression writes only the bare expression, so it can also be used in for init
		// and update lists.
		printIndented("");
		visit(node.getStatementExpression(), context);
		println(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for SwitchStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptSwitchStatement(SwitchStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("switch( ");
		visit(node.getExpression(), context);
		println(" )");
		printlnIndented("{");
		indent();
		// The lead-in and separator are built after indent(), so every switch block starts at the
		// inner indent. Blocks are separated by a newline followed by that indent.
		visit(getSpaces(), "\n", "\n" + getSpaces(),
				node.getSwitchBlocks(), context);
		outdent();
		printlnIndented("}");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for SwitchBlock.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptSwitchBlock(SwitchBlock node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getSwitchLabel(), context);
		// Statements inside one switch block are separated by ";\n". Nothing follows the last one.
		visit("", "", ";\n", node.getBlockStatements(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for CaseSwitchLabel.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptCaseSwitchLabel(CaseSwitchLabel node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("case ");
		visit(node.getExpression(), context);
		printlnIndented(" : ");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for DefaultSwitchLabel.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptDefaultSwitchLabel(DefaultSwitchLabel node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printlnIndented("default :");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for IfStatementNoElse.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptIfStatementNoElse(IfStatementNoElse node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("if( ");
		visit(node.getExpression(), context);
		println(" )");
		// The then statement is visited one level deeper. A Block writes its own braces at that
		// deeper indent.
		indent();
		visit(node.getThenStatement(), context);
		outdent();
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for IfStatementElse.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptIfStatementElse(IfStatementElse node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("if( ");
		visit(node.getExpression(), context);
		println(" )");
		indent();
		visit(node.getThenStatement(), context);
		outdent();
		// "else" stands on its own line at the outer indent, and the else statement is indented
		// below it.
		printlnIndented("else");
		indent();
		visit(node.getElseStatement(), context);
		outdent();
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for WhileStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptWhileStatement(WhileStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("while( ");
		visit(node.getExpression(), context);
		println(" )");
		indent();
		visit(node.getStatement(), context);
		outdent();
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for DoStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptDoStatement(DoStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// The body is indented one level below "do". The while clause goes back to the outer
		// indent and ends the statement with ");".
		printlnIndented("do");
		indent();
		visit(node.getStatement(), context);
		outdent();
		printIndented("while( ");
		visit(node.getExpression(), context);
		println(" );");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ForStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptForStatement(ForStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("for( ");
		visit(" ", "", node.getForInit(), context);
		// A VariableDeclarationForInit goes on to LocalVariableDeclaration, which writes its own
		// ";". Only an empty init or a StatementExpressionList needs the separator here, so adding
		// it in every case would give ";;".
		if (node.getForInit() == null
				|| node.getForInit() instanceof StatementExpressionList) {
			print(";");
		}
		visit(" ", "", node.getForCondition(), context);
		print(";");
		// The update part is padded on both sides only when present, so an empty update gives
		// "for( ; ;)".
		visit(" ", " ", node.getForUpdate(), context);
		println(")");
		indent();
		visit(node.getStatement(), context);
		outdent();
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for VariableDeclarationForInit.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptVariableDeclarationForInit(
			VariableDeclarationForInit node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit(node.getLocalVariableDeclaration(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for StatementExpressionList.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptStatementExpressionList(StatementExpressionList node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		// Expressions are joined with ", ". Neither this method nor ForUpdate adds ";", which is
		// left to acceptForStatement.
		visit("", "", ", ", node.getStatementExpressions(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ForUpdate.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptForUpdate(ForUpdate node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		visit("", "", ", ", node.getStatementExpressions(), context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for BreakStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptBreakStatement(BreakStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("break");
		// The label is written only when present.
		if (node.getLabel() != null) {
			print(" " + node.getLabel());
		}
		println(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ContinueStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptContinueStatement(ContinueStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("continue");
		// The label is written only when present.
		if (node.getLabel() != null) {
			print(" " + node.getLabel());
		}
		println(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ReturnStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptReturnStatement(ReturnStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("return");
		// The expression and its leading space are written only when present, so a plain return
		// gives "return;".
		visit(" ", "", node.getExpression(), context);
		println(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for ThrowStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptThrowStatement(ThrowStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("throw ");
		visit(node.getExpression(), context);
		println(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for SynchronizedStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptSynchronizedStatement(SynchronizedStatement node,
			Context context) throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("synchronized( ");
		visit(node.getExpression(), context);
		println(" )");
		visit(node.getBlock(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for TryStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptTryStatement(TryStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printlnIndented("try");
		visit(node.getTryBlock(), context);
		// Catch blocks follow the try block with no separator, because each one begins with its
		// own indent and ends with the block's closing line.
		visit(node.getCatchBlocks(), context);
		// The finally keyword goes on its own line at the current indent. It is left out entirely
		// when there is no finally block.
		visit("\n" + getSpaces() + "finally\n", "", node.getFinallyBlock(),
				context);
		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for CatchBlock.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptCatchBlock(CatchBlock node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("catch( ");
		visit(node.getFormalParameter(), context);
		println(" )");
		visit(node.getBlock(), context);

		node.setData("genPos", genPos.setEndPos(line, pos));
	}

	/**
	 * Accept method for AssertStatement.
	 * 
	 * @param node
	 *            Node to process.
	 * @throws VisitorException
	 *             Thrown if visitor identifies an inconsistency.
	 */
	public void acceptAssertStatement(AssertStatement node, Context context)
			throws VisitorException {
		Position genPos = new Position();
		genPos.setStartPos(line, pos);

		printIndented("assert ");
		visit(node.getAssertionExpression(), context);
		// The message part, " : " and the expression, is written only when present.
		visit(" : ", "", node.getAssertionName(), context);
		println(";");
		node.setData("genPos", genPos.setEndPos(line, pos));
	}
}
