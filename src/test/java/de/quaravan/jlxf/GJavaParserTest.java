/*
 * Checks GJavaParser by parsing small sources and asserting on the node types, operators, literal
 * values, modifiers, positions and skipped text they yield, and on the places named in its error
 * messages. Two tests round-trip a source through PrettyPrintVisitor and hand the printed text to
 * the system Java compiler. For the full sample, compileAndRun compiles the original and the
 * printed copy into separate temporary folders and runs each in a child JVM, so the two outputs
 * can be compared. The parse helper feeds a string to the stream-based entry point; other tests
 * call getParser with a string and then a single grammar rule such as Expression or
 * ClassDeclaration.
 */
package de.quaravan.jlxf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.quaravan.jlxf.nodes.*;
import de.quaravan.jlxf.visitors.PrettyPrintVisitor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.Vector;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GJavaParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * getBytes uses the platform default charset, which is enough for the ASCII sources given
     * here.
     */
    private static CompilationUnit parse(String text) throws ParseException {
        return GJavaParser.parse(new ByteArrayInputStream(text.getBytes()));
    }

    /**
     * Each call needs its own folder name, because TemporaryFolder.newFolder fails when the folder
     * already exists; separate folders also keep the original's classes apart from the copy's. The
     * child runs sample.Sample, so the source must declare that class in package sample.
     */
    private String compileAndRun(File source, String name) throws Exception {
        File classes = folder.newFolder(name);
        // The compiler's run returns 0 on success. -nowarn keeps warnings, such as the one for
        // Sample's unchecked cast, out of the way.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-d", classes.getPath(), source.getPath()));
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes.getPath(), "sample.Sample")
            .redirectErrorStream(true).start();
        // The merged output is read to its end before waitFor, so the child cannot block on a full
        // pipe while the test waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes());
        // The output serves as the failure message, so a nonzero exit shows what the program
        // printed.
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    @Test
    public void printedTreeCompilesAndRunsAsTheOriginal() throws Exception {
        File original = new File("src/test/resources/sample/Sample.java");
        File printed = new File(folder.newFolder("printed"), "Sample.java");
        // The second argument true makes the writer flush on each println, so the printed file
        // holds the text when it is compiled.
        PrettyPrintVisitor printer = new PrettyPrintVisitor(new PrintWriter(new FileWriter(printed), true), 4);
        printer.start(GJavaParser.parse(original.toURL().openStream()), original.toURL());
        // Both runs print stdout and stderr merged. Equal output shows that the printed tree kept
        // the meaning of every construct that Sample's main prints a result for.
        assertEquals(compileAndRun(original, "original"), compileAndRun(printed, "copy"));
    }

    @Test
    public void printedInterfaceBoundAndNativeMethodCompile() throws Exception {
        File printed = new File(folder.getRoot(), "Bounded.java");
        PrettyPrintVisitor printer = new PrettyPrintVisitor(new PrintWriter(new FileWriter(printed), true), 4);
        // The parser accepts "implements" in a type parameter bound and a bodiless native method.
        // The printed form must still compile with javac.
        printer.start(parse("class Bounded<T implements Comparable<T>> {\n    native void poke();\n}\n"), printed.toURL());
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", folder.getRoot().getPath(), printed.getPath()));
    }

    @Test
    public void karelSyntaxBuildsTaskAndLoopNodes() throws Exception {
        // task and loop are the Karel forms this grammar accepts. The loop's count is a shift
        // expression, here 2 << 1.
        CompilationUnit unit = parse("task {\n    loop (2 << 1) move();\n}\n");
        Block block = ((TaskDeclaration) unit.getTypeDeclarations().firstElement()).getBlock();
        LoopStatement loop = (LoopStatement) block.getBlockStatements().firstElement();
        ShiftExpressionTwoOps count = (ShiftExpressionTwoOps) loop.getShiftExpression();
        assertEquals("<<", count.getShiftOperator());
        assertEquals(2, loop.getBeginLine());
        assertEquals(5, loop.getBeginColumn());
        assertTrue(loop.getStatement() instanceof ExpressionStatement);
    }

    @Test
    public void expressionLevelsWithOneOperandYieldTheOperand() throws Exception {
        // A grammar level with a single operand returns that operand, not a wrapper. "(x)"
        // therefore yields a BracketedExpression, not a cast.
        assertTrue(GJavaParser.getParser("_i0 < 0").Expression() instanceof RelationalExpressionTwoOps);
        assertTrue(GJavaParser.getParser("(x)").Expression() instanceof BracketedExpression);
        PrimaryExpression call = (PrimaryExpression) GJavaParser.getParser("a.b.c(x)").Expression();
        assertEquals("a", ((Identifier) call.getPrimaryPrefix()).getName());
        Vector<PrimarySuffix> suffixes = call.getPrimarySuffixs();
        assertEquals("b", ((DotIdentifier) suffixes.get(0)).getIdentifier());
        assertEquals("c", ((DotIdentifier) suffixes.get(1)).getIdentifier());
        assertTrue(suffixes.get(2) instanceof Arguments);
        assertEquals("m", ((SuperPrimaryPrefix) GJavaParser.getParser("super.m").Expression()).getIdentifier());
        // A parenthesized generic type followed by an operand is read as a cast.
        CastExpression cast = (CastExpression) GJavaParser.getParser("(java.util.Vector<String>) o").Expression();
        assertTrue(cast.getTargetType() instanceof ClassOrInterfaceType);
        // Because binary minus follows, "(a) - b" is read as a subtraction, not as a cast of -b.
        assertTrue(GJavaParser.getParser("(a) - b").Expression() instanceof AdditiveExpressionTwoOps);
        // The shift binds tighter than the comparison, so >>> becomes the left operand of >.
        RelationalExpressionTwoOps greater = (RelationalExpressionTwoOps) GJavaParser.getParser("a >>> b > c").Expression();
        assertEquals(">>>", ((ShiftExpressionTwoOps) greater.getLeftOperand()).getShiftOperator());
        assertEquals(">>=", ((AssignmentOperation) GJavaParser.getParser("a >>= b").Expression()).getAssignmentOperator());
    }

    @Test
    public void typesModifiersAndLiteralsAreRead() throws Exception {
        // One class covers modifiers, a generic bound, an empty array initializer, a member type
        // of a parameterized type, a generic method, a C-style array parameter, and hex, octal and
        // long literals.
        ClassDeclaration declaration = GJavaParser.getParser(
            "public abstract class A<T extends Comparable<T>> { static final T[] all = { }; java.util.Map<String, T>.Entry e;"
            + " <E> E first(E e, int a[]) { return e; } long l = 0xFFFFFFFF + 017 + 10L; }").ClassDeclaration();
        // Modifiers are kept as a java.lang.reflect.Modifier bit mask.
        assertEquals(Modifier.PUBLIC | Modifier.ABSTRACT, declaration.getModifiers());
        assertEquals("Comparable", ((ClassBound) declaration.getTypeParameters().get(0).getTypeBound()).getType()
            .getUnqualifiedTypeIdentifiers().get(0).getIdentifier());
        FieldDeclaration all = (FieldDeclaration) declaration.getClassBodyDeclarations().get(0);
        assertEquals(Modifier.STATIC | Modifier.FINAL, all.getModifiers());
        assertTrue(((ArrayType) all.getType()).getComponentType() instanceof TypeVariable);
        ClassOrInterfaceType entry = (ClassOrInterfaceType) ((FieldDeclaration) declaration.getClassBodyDeclarations().get(1)).getType();
        // java.util.Map<String, T>.Entry gives four identifiers: java, util, Map and Entry. At
        // index 2, Map's second type argument T is a TypeVariable because T is a declared type
        // parameter.
        assertEquals(4, entry.getUnqualifiedTypeIdentifiers().size());
        assertTrue(entry.getUnqualifiedTypeIdentifiers().get(2).getTypeArguments().get(1) instanceof TypeVariable);
        MethodDeclaration first = (MethodDeclaration) declaration.getClassBodyDeclarations().get(2);
        assertTrue(first.getResultType() instanceof TypeVariable);
        // The brackets after the name in int a[] give the parameter a dimension of 1.
        assertEquals(1, first.getFormalParameters().get(1).getDimension());
        // Addition groups from the left, so the tree is (0xFFFFFFFF + 017) + 10L.
        AdditiveExpressionTwoOps sum = (AdditiveExpressionTwoOps) ((FieldDeclaration) declaration.getClassBodyDeclarations().get(3))
            .getVariableDeclarators().get(0).getVariableInitializer();
        AdditiveExpressionTwoOps left = (AdditiveExpressionTwoOps) sum.getLeftOperand();
        // 0xFFFFFFFF read as an int is -1, octal 017 is 15, and 10L has the value 10.
        assertEquals(-1, ((IntegerLiteral) left.getLeftOperand()).getValue());
        assertEquals(15, ((IntegerLiteral) left.getRightOperand()).getValue());
        assertEquals(10, ((IntegerLiteral) sum.getRightOperand()).getValue());
    }

    @Test
    public void nodesKnowTheirPlaceAndTheSkippedText() throws Exception {
        CompilationUnit unit = parse("package p;\nimport java.util.*;\n/** doc */\nclass A {\n  int f =\n    1 + g();\n}\n");
        assertEquals("p", unit.getPackageName());
        assertEquals("java.util.*", unit.getImportNames().firstElement());
        ClassDeclaration declaration = (ClassDeclaration) unit.getTypeDeclarations().firstElement();
        // The skipped text before the class is the newline after the import line, then the doc
        // comment and its newline.
        assertEquals("\n/** doc */\n", declaration.getLeadingSkipped());
        assertEquals(4, declaration.getBeginLine());
        assertEquals(7, declaration.getEndLine());
        Node sum = ((FieldDeclaration) declaration.getClassBodyDeclarations().firstElement()).getVariableDeclarators().get(0).getVariableInitializer();
        // In "    1 + g();" the expression runs from the 1 at column 5 to the closing parenthesis
        // at column 11. Its leading skipped text is the line break and four spaces after "=".
        assertEquals("6,5-6,11 \n    ", sum.getBeginLine() + "," + sum.getBeginColumn() + "-" + sum.getEndLine() + "," + sum.getEndColumn()
            + " " + sum.getLeadingSkipped());
    }

    @Test
    public void syntaxAndLexicalErrorsNameTheirPlace() throws Exception {
        try {
            // Column 22 is the semicolon where the initializer expression should be.
            parse("class A {\n  void m() { int x = ; }\n}\n");
            fail();
        } catch (ParseException exception) {
            assertTrue(exception.getMessage(), exception.getMessage().contains("at line 2, column 22"));
        }
        try {
            // A character the lexer cannot read is also reported as a ParseException that names
            // its line and column.
            parse("class A {\n  #\n}\n");
            fail();
        } catch (ParseException exception) {
            assertTrue(exception.getMessage(), exception.getMessage().contains("line 2, column 3"));
        }
    }
}
