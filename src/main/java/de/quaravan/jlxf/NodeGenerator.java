/*
 * Generates Java source for AST node classes, plus the default visitor methods, from a plain-text
 * description file. Each block in that file is a header line "[abstract] Class Superclass"
 * followed by one line per component, "[Vector] Type [Name]", and ends with a blank line.
 * `process` handles one block: it writes `basePath/Class.java` with fields, accessors,
 * `getChildren`, `getIterator` and `visit`, and appends an `acceptClass` method to the shared
 * `visitor` string. After all blocks are read, `main` splices that string into the visitor source
 * between its BEGIN/END generated markers. The static maps filled during processing decide which
 * components count as child nodes.
 */
package de.quaravan.jlxf;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class to create some Java code for node classes
 **/
public class NodeGenerator {
    static String packageName = "de.quaravan.jlxf.nodes";
    static String basePath;
    static String visitorFilename;
    /**
     * Maps each declared class to its superclass; the value "notNode" marks leaf types whose
     * components are excluded from children and iterators.
     */
    static Hashtable<String, String> superClasses = new Hashtable<String, String>();
    /**
     * Every component type seen, in order and with duplicates, checked against `superClasses` at
     * the end.
     */
    static Vector<String> componentTypes = new Vector<String>();
    static boolean debug = false;
    /**
     * Accumulates one generated `accept` method per processed class, in file order.
     */
    static String visitor = new String();

    /**
     * start independently of other components
     **/
    public static void main(String args[]) throws Exception {
        BufferedReader reader = new BufferedReader(new FileReader(args[0]));
        basePath = args[1];
        visitorFilename = args[2];
        
        // Debug output is on only when a fourth argument equals "-debug"; otherwise `debug()`
        // prints nothing.
        if (args.length == 4) debug = args[3].equals("-debug");
        
        // These entries must exist before `process` runs so that fields of these types get no
        // child or iterator code.
        superClasses.put("Node", "notNode");
        superClasses.put("String", "notNode");
        superClasses.put("int", "notNode");
        superClasses.put("long", "notNode");
        superClasses.put("boolean", "notNode");
        superClasses.put("char", "notNode");
        superClasses.put("double", "notNode");

        // the end of the description file surfaces as a NullPointerException
        try {
            while (reader.ready()) {
                process(reader);
            }
        } catch (NullPointerException npe) {
        }
        reader.close();
        BufferedReader InsertReader = new BufferedReader(new FileReader(visitorFilename));
        String InsertResult = "";
        while (InsertReader.ready()) {
            String line = InsertReader.readLine();
            InsertResult += line + "\n";
            // Everything between the BEGIN marker and the END marker is dropped and replaced by
            // the freshly generated methods; both marker lines themselves are kept.
            if (line.trim().startsWith("// BEGIN generated")) {
                InsertResult += "\n" + visitor;
                while (!line.trim().startsWith("// END   generated")) {
                    line = InsertReader.readLine();
                }
                InsertResult += line + "\n";
            }
        }
        InsertReader.close();
        PrintWriter writer = new PrintWriter(new FileWriter(visitorFilename));
        writer.print(InsertResult);
        writer.close();
        
        // `elements()` yields the map's values, the superclass names; any superclass never
        // declared as a class itself, such as a root base class, is printed in debug mode.
        for (Enumeration e = superClasses.elements(); e.hasMoreElements(); ) {
            String type = (String)e.nextElement();
            String superclass = superClasses.get( type );
            if ( superclass == null ) {
                debug( type );
            }
        }
        // Prints component types that were never declared and are not among the leaf types
        // registered in `main`.
        for (Enumeration e = componentTypes.elements(); e.hasMoreElements(); ) {
            String componentType = (String)e.nextElement();
            String superclass = superClasses.get( componentType );
            if ( superclass == null ) {
                debug( componentType );
            }
        }
    }

    private static void debug(Object out) {
        if (debug) System.out.println(out);
    }

    private static void process(BufferedReader reader) throws Exception {
        // The first token is the class name, or "abstract" followed by the class name; the next
        // token is the superclass.
        StringTokenizer parser = new StringTokenizer(reader.readLine(), " \r\n", false);
        boolean abstractClass = false;
        String classname = "";
        String superclassname = "";
        classname = parser.nextToken();
        if (classname.equals("abstract")) {
            abstractClass = true;
            classname = parser.nextToken();
        }
        superclassname = parser.nextToken();
        superClasses.put(classname, superclassname);
        String result = new String();
        result += "package " + packageName + ";\n\n";
        result += "import de.quaravan.jlxf.visitors.Visitor;\n";
        result += "import de.quaravan.jlxf.visitors.VisitorException;\n";
        result += "import de.quaravan.jlxf.context.Context;\n";
        result += "import java.util.Enumeration;\n";
        result += "import java.util.Vector;\n\n";
        
        if (abstractClass) result += "abstract ";
        result += "public class " + classname + " extends " + superclassname + "\n{\n\n";

        // Each generated `acceptX(node, context)` just calls `acceptSuperclass`, so a visitor that
        // overrides only a base-class method still handles every subclass.
        visitor += "\tpublic void accept" + classname + "( " + classname + " node, Context context ) throws VisitorException\n\t{\n";
        visitor += "\t\taccept" + superclassname + "( node, context );\n\t}\n\n";

        String childCode = new String();
        String listCode = new String();
        String getterSetterCode = new String();
        String line = reader.readLine();
        // The component loop stops at the first blank line, which is the block separator.
        while (!line.trim().equals("")) {
            parser = new StringTokenizer(line, " \n\r\t", false);
            boolean isVector = false;
            String componentType = parser.nextToken();
            // A leading "Vector" turns the component into a list field; the following token is the
            // element type.
            if (componentType.equals("Vector")) {
                isVector = true;
                
                componentType = parser.nextToken();
            }
            
            String componentName;
            if (parser.hasMoreTokens()) {
                componentName = parser.nextToken();
                debug(componentName);
            } else {
                // With no explicit name the type doubles as the name, e.g. "Expression" gives
                // field `expression` with `getExpression`/`setExpression`.
                componentName = componentType;
            }
            if (parser.hasMoreElements()) throw new Exception("too many tokens " + line + ": " + classname);
            componentTypes.add(componentType);
            // Only the first letter is lowercased: for "Vector Statement Stmt" this yields field
            // `stmts`, plus `setStmts`, `addStmt` and `getStmts`.
            String componentNameL = Character.toLowerCase(componentName.charAt(0)) + componentName.substring(1);
            if (isVector) {
                
                result += "	private Vector<" + componentType + "> " + componentNameL + "s = new Vector<" + componentType + ">();\n";
                // A type not yet in the map, including one declared later in the file, has a null
                // entry and is treated as a node.
                if (superClasses.get(componentType) == null || !superClasses.get(componentType).equals("notNode")) {
                    childCode += "		result.addAll( " + componentNameL + "s );\n";
                }
                if (superClasses.get(componentType) == null || !superClasses.get(componentType).equals("notNode")) {
                    listCode +=	"\t\t\ttemp = new de.quaravan.jlxf.util.Iterator.VectorNodeListElement( " + componentNameL + "s );\n" +
                            "\t\t\tprevious.setNextElement( temp );" +
                            "\n\t\t\tprevious = temp;\n";
                }
                
                getterSetterCode += "	public void set" + componentName + "s( Vector<" + componentType + "> " + componentNameL + "s )\n";
                getterSetterCode += "	{\n		this." + componentNameL + "s = " + componentNameL + "s;\n	}\n\n";
                
                getterSetterCode += "	public void add" + componentName + "( " + componentType + " " + componentNameL + ")\n";
                getterSetterCode += "	{\n		this." + componentNameL + "s.add( " + componentNameL + " );\n	}\n\n";
                
                getterSetterCode += "	public Vector<" + componentType + "> get" + componentName + "s()\n";
                getterSetterCode += "	{\n		return this." + componentNameL + "s;\n	}\n\n";
            } else {
                
                result += "	private " + componentType + " " + componentNameL + ";\n";
                if (superClasses.get(componentType) == null || !superClasses.get(componentType).equals("notNode")) {
                    childCode += "		if( " + componentNameL + " != null )\n			result.add( " + componentNameL + " );\n";
                }
                if (superClasses.get(componentType) == null || !superClasses.get(componentType).equals("notNode")) {
                    
                    // The anonymous list element captures the field by name, so `remove` and
                    // `replace` write straight to this node's field, with `replace` casting to the
                    // declared type.
                    listCode +=	"\t\t\ttemp = new de.quaravan.jlxf.util.Iterator.NodeListElement() {\n" +
                            "				public Node getValue() { return " + componentNameL + "; }\n" +
                            "				public void remove() { " + componentNameL + " = null; }\n" +
                            "				public void replace( Node newElement ) { " + componentNameL + " = (" + componentType + ") newElement; }\n" +
                            "			};" +
                            "			previous.setNextElement( temp );\n" +
                            "			previous = temp;\n";
                }
                
                getterSetterCode += "	public void set" + componentName + "( " + componentType + " " + componentNameL + " )\n";
                getterSetterCode += "	{\n		this." + componentNameL + " = " + componentNameL + ";\n	}\n\n";
                
                getterSetterCode += "	public " + componentType + " get" + componentName + "()\n";
                getterSetterCode += "	{\n		return this." + componentNameL + ";\n	}\n\n";

            }
            line = reader.readLine();
        }
        result += getterSetterCode;
        
        result += "	public Enumeration<Node> getChildren()\n	{\n";
        result += "		Vector<Node> result = new Vector<Node>();\n";
        result += childCode;

        result += "		return result.elements();\n";
        result += "	}\n\n";
        
        result += "	public de.quaravan.jlxf.util.Iterator getIterator()\n	{\n";
        result += "		return new de.quaravan.jlxf.util.Iterator() {\n";
        result += "			protected void init()\n			{\n" +
                "			de.quaravan.jlxf.util.Iterator.NodeListElement temp, previous = current;\n";
        result += listCode;
        // The iterator's `init` chains one element per node-typed component, in declaration order,
        // starting from the iterator's `current` element.
        result += "			}\n		};" +
                "	}\n\n";
        
        result += "	public void visit( Visitor visitor, Context context ) throws VisitorException\n	{\n		visitor.accept" + classname + "( this, context );\n	}\n\n";
        
        result += "}";
        // An existing file for the same class name is overwritten.
        PrintWriter writer = new PrintWriter(new FileWriter(basePath + "/" + classname + ".java"));
        writer.print(result);
        writer.close();
    }
}
