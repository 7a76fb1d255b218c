import de.quaravan.jlxf.execution.Option;
import de.quaravan.jlxf.execution.Preprocessor;
import de.quaravan.jlxf.util.GJavac;
import de.quaravan.jlxf.visitors.PrintTreeVisitor;
import de.quaravan.jlxf.visitors.Visitor;

import java.util.Vector;

/**
 * The jlxf library's short example: prints the node tree of the given
 * sources, then writes them out and compiles them with gjavac.
 */
public class PrintTree {
    public static void main(String[] args) {
        Vector<Visitor> visitors = new Vector<Visitor>();
        visitors.add(new PrintTreeVisitor());
        new Preprocessor().process(args, visitors, new Vector<Option>(), "PrintTree",
                "Prints the node tree of the given sources.", new GJavac());
    }
}
