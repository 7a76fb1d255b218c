/*
 * Tests the execution side of the library. Preprocessor.process runs a PrintTreeVisitor over a
 * source and compiles it with GJavac into a folder whose name has a space. A node's Iterator
 * removes and replaces children while iterating over them. Commandline reads switches, options
 * with arguments, defaults and source files, and throws IllegalUseError for options that are
 * unknown or lack their argument.
 */
package de.quaravan.jlxf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.quaravan.jlxf.execution.Commandline;
import de.quaravan.jlxf.execution.IllegalUseError;
import de.quaravan.jlxf.execution.Option;
import de.quaravan.jlxf.execution.Preprocessor;
import de.quaravan.jlxf.nodes.Block;
import de.quaravan.jlxf.nodes.EmptyStatement;
import de.quaravan.jlxf.nodes.ExpressionStatement;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.util.GJavac;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.PrintTreeVisitor;
import de.quaravan.jlxf.visitors.Visitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibraryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void visitorRunsOverTheSourceWhichGJavacCompiles() throws Exception {
        File source = folder.newFile("Hello.java");
        Files.write(source.toPath(), "public class Hello {\n    int twice(int x) { return x * 2; }\n}\n".getBytes());
        // The space in the folder name checks that the path reaches the compiler in one piece.
        File classes = folder.newFolder("out dir");
        Vector<Visitor> visitors = new Vector<Visitor>();
        visitors.add(new PrintTreeVisitor());
        // PrintTreeVisitor prints to System.out, so output is captured there. The finally block
        // restores the stream even if process throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // process returns true on success. Here it is given an install folder with -instdir, a
            // class folder with -d, and one source.
            assertTrue(new Preprocessor().process(new String[] { "-instdir", folder.getRoot() + "/inst", "-d", classes.getPath(), source.getPath() },
                visitors, new Vector<Option>(), "PrintTree", null, new GJavac()));
        } finally {
            System.setOut(out);
        }
        String tree = printed.toString();
        // Each line holds a node's class name, its begin and end (line, column), and two spaces of
        // indentation per level of depth.
        assertTrue(tree, tree.startsWith("de.quaravan.jlxf.nodes.CompilationUnit ( 1, 1 )"));
        assertTrue(tree, tree.contains("\n  de.quaravan.jlxf.nodes.ClassDeclaration ( 1, 1 ) - ( 3, 1 )\n"));
        // In "    int twice(int x) { return x * 2; }" the product runs from the x at column 31 to
        // the 2 at column 35.
        assertTrue(tree, tree.contains("de.quaravan.jlxf.nodes.MultiplicativeExpressionTwoOps ( 2, 31 ) - ( 2, 35 )"));
        // The class file in the -d folder shows that GJavac compiled the source.
        assertTrue(new File(classes, "Hello.class").exists());
    }

    @Test
    public void iteratorReplacesAndRemovesChildren() throws Exception {
        Block block = GJavaParser.getParser("{ a(); b(); c(); d(); }").Block();
        // The statements are copied first, because remove and replace change the block's own
        // vector. The later checks compare against the copy by identity.
        Vector<Node> statements = new Vector<Node>(block.getBlockStatements());
        Iterator iterator = block.getIterator();
        Vector<Node> visited = new Vector<Node>();
        EmptyStatement replacement = new EmptyStatement();
        // remove and replace act on the node that getNext last returned.
        while (iterator.hasNext()) {
            Node next = iterator.getNext();
            visited.add(next);
            if (next == statements.get(1)) {
                iterator.remove();
            } else if (next == statements.get(2)) {
                iterator.replace(replacement);
            }
        }
        // All four originals are visited: removing b does not make c be skipped, and the
        // replacement is not visited.
        assertEquals(statements, visited);
        assertEquals(Arrays.asList(statements.get(0), replacement, statements.get(3)), block.getBlockStatements());
        assertTrue(block.getBlockStatements().get(0) instanceof ExpressionStatement);
    }

    @Test
    public void commandlineReadsOptionsAndRejectsWrongOnes() throws Exception {
        // An Option takes a name, a description and an argument name. A null argument name, as for
        // flag, makes it a switch.
        Option value = new Option("value", "needs an argument", "text");
        Commandline commandline = new Commandline("cmd", null);
        commandline.addOption(new Option("flag", "a switch", null));
        // The fourth argument a:b is a default. The assertion on path below shows that such an
        // option counts as present even though the command line does not name it.
        commandline.addOption(new Option("path", "a list", "dirs", "a:b"));
        commandline.addOption(value);
        // The string form splits on spaces. A word that is not an option becomes a source file
        // with an absolute path.
        commandline.parseCommandline("-flag -value v sub/x.task");
        assertTrue(commandline.getOption("flag").isPresent());
        assertEquals("v", value.getArgument());
        assertTrue(commandline.getOption("path").isPresent());
        // getArguments(":") splits the default a:b into a and b.
        assertEquals(Arrays.asList("a", "b"), commandline.getOption("path").getArguments(":"));
        assertEquals(new File("sub/x.task").getAbsolutePath(), commandline.getSourceFiles().firstElement().getPath());
        try {
            commandline.parseCommandline(new String[] { "-nope" });
            fail();
        } catch (IllegalUseError error) {
            assertEquals("Option does not exist: -nope", error.getMessage());
        }
        try {
            // The same Commandline is parsed again. An option that needs an argument but comes
            // last raises an error that carries that Option.
            commandline.parseCommandline(new String[] { "-value" });
            fail();
        } catch (IllegalUseError error) {
            assertSame(value, error.getOption());
        }
    }
}
