/*
 * Checks NodeGenerator end to end. A node description file and a copy of Visitor.java with
 * generated-code markers are written, and main is called with the description, an output folder
 * and that visitor file. The test then reads the accept methods written between the markers, looks
 * at the node classes for a typed Vector getter and the nodes package, and compiles the generated
 * classes with the visitor against target/classes.
 */
package de.quaravan.jlxf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NodeGeneratorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesNodeClassesAndAcceptMethodsThatCompile() throws Exception {
        File description = folder.newFile("nodes.txt");
        // Each block ends with a blank line. Its first line names the node and its superclass,
        // optionally after "abstract", and each further line gives a field type and name. Here
        // Repeat extends Statement and Figure is abstract with an int field.
        Files.write(description.toPath(), "Repeat Statement\nExpression condition\nVector Statement\nString label\n\nabstract Figure Node\nint corners\n\n".getBytes());
        File out = folder.newFolder("nodes");
        File visitor = new File(folder.newFolder("visitors"), "Visitor.java");
        String source = new String(Files.readAllBytes(new File("src/main/java/de/quaravan/jlxf/visitors/Visitor.java").toPath()));
        // The import and the BEGIN/END markers go right after the class header, giving the
        // generator a marked place for its accept methods.
        Files.write(visitor.toPath(), source.replace("public abstract class Visitor {",
            "import de.quaravan.jlxf.nodes.*;\n\npublic abstract class Visitor {\n    // BEGIN generated\n    // END   generated").getBytes());

        NodeGenerator.main(new String[] { description.getPath(), out.getPath(), visitor.getPath() });

        String accepts = new String(Files.readAllBytes(visitor.toPath()));
        // Each generated accept method forwards to the accept method of the node's superclass, so
        // acceptRepeat calls acceptStatement.
        assertTrue(accepts, accepts.contains("// BEGIN generated\n\n\tpublic void acceptRepeat( Repeat node, Context context ) throws VisitorException\n"
            + "\t{\n\t\tacceptStatement( node, context );\n\t}\n\n\tpublic void acceptFigure( Figure node, Context context )"));
        String repeat = new String(Files.readAllBytes(new File(out, "Repeat.java").toPath()));
        assertTrue(repeat, repeat.contains("public Vector<Statement> getStatements()"));
        assertTrue(new String(Files.readAllBytes(new File(out, "Figure.java").toPath())).startsWith("package de.quaravan.jlxf.nodes;"));
        // target/classes supplies the library's existing node and visitor classes that the
        // generated code refers to.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-cp", "target/classes",
            "-d", folder.newFolder("classes").getPath(), new File(out, "Repeat.java").getPath(), new File(out, "Figure.java").getPath(),
            visitor.getPath()));
    }
}
