/*
 * Starts a Karel simulation from the command line or, when no source file is given, from a file
 * chooser. The constructor registers the Karel-to-Java visitor and the five world options with
 * `Preprocessor.setParameters`, then branches on whether any source files were parsed. `runKarel`
 * runs the preprocessor, loads the chosen World implementation and applies the option values to
 * `World`. It then reflectively invokes the static `main` of a class named `KarelTask` with an
 * empty argument array.
 */
import de.quaravan.jlxf.execution.Commandline;
import de.quaravan.jlxf.execution.IllegalUseError;
import de.quaravan.jlxf.execution.Option;
import de.quaravan.jlxf.execution.Preprocessor;
import de.quaravan.jlxf.util.Javac;
import de.quaravan.jlxf.visitors.KarelJ2JavaVisitor;
import de.quaravan.jlxf.visitors.Visitor;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JFileChooser;

import kareltherobot.World;

/**
 * The simulation module for the simplified java syntax from KarelJRobot
 * totally based on Java.
 * <p>
 * This is done in two steps:
 * <ol>
 * <li> The task which is available in an origin Java sourcefile is translated
 *   into valid Java code which is then compiled.</li>
 * <li> The compiled class is run by instantiating java.lang.reflect.Method for the main-method and invoking the resulting method.</li>
 * </ol>
 * </p>
 **/
public class Simulator {
    /**
     * Shared between the constructor, which configures it through `setParameters`, and `runKarel`,
     * which calls `process()`; `runKarel` therefore only works after construction has set
     * parameters.
     */
    private Preprocessor pp = new Preprocessor();
    private Vector<Visitor> visitors = new Vector<Visitor>();

    public static void main(String[] args) throws Exception {
        new Simulator(args);
    }

    protected Simulator(String[] args) throws Exception {
        visitors.add(new KarelJ2JavaVisitor());
        Commandline commandline = null;
        Vector options = new Vector();
        
        options.add(new Option("world", "The name of the world file to be loaded at startup", "file"));
        // The last argument is the default, used when the option is absent; `world` has none, so
        // `runKarel` checks `isPresent()` before reading it.
        options.add(new Option("delay", "The delay between robot movements in milliseconds", "milliseconds", "1000"));
        options.add(new Option("avenues", "The number of avenues to be visible", "number", "10"));
        options.add(new Option("streets", "The number of streets to be visible", "number", "15"));
        options.add(new Option("worldimpl", "The World implementation to be used", "classname", "kareltherobot.GUIWorld"));
        
        try {
            System.out.println("set parameters");
            commandline = pp.setParameters(args, visitors, options, "Simulator", "Simulator for the simplified Java Syntax defined in Karel J. Robot. Run without arguments for graphical user interface.", new Javac());
            Vector sourceFiles = commandline.getSourceFiles();
            // An empty source list selects the file chooser path, which re-parses a one-file
            // command line and then joins the same `runKarel` path.
            if (sourceFiles.size() == 0) {
                startGui(commandline);
            } else {
                runKarel(commandline);
            }
        } catch (IllegalUseError error) {
            // Also reached when `startGui` throws because the dialog was cancelled, since that
            // call sits inside this try block.
            commandline.printUsage(new PrintWriter(System.out, true), error);
        }
    }

    public void runKarel(Commandline commandline) {
        System.out.println("process");
        // A failed preprocessing run ends the JVM with status 1 before any world setup.
        if (!pp.process()) {
            System.exit(1);
        }

        try {
            System.out.println("initialize World");
            // `Class.forName` loads and initializes the named class; a missing class is only
            // printed, and setup continues with the next block.
            Class.forName(commandline.getOption("worldimpl").getArgument());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            System.out.println("["+commandline.getOption("worldimpl").getArgument()+"]");
        }
        try {
            System.out.println("setup world");
            if (commandline.getOption("world").isPresent()) World.readWorld(commandline.getOption("world").getArgument());
            // A non-numeric delay, avenues or streets value throws `NumberFormatException`, which
            // the generic catch below reports as "Could not invoke task."
            World.setDelay(Integer.parseInt(commandline.getOption("delay").getArgument()));
            World.setAvenues(Integer.parseInt(commandline.getOption("avenues").getArgument()));
            World.setStreets(Integer.parseInt(commandline.getOption("streets").getArgument()));
                
            // `KarelTask` is loaded from the classpath by this fixed name, so the processed task
            // must produce a class with exactly that name and a static `main(String[])`.
            Class result = Class.forName("KarelTask");
            System.out.println("run karel");
            Method main = result.getDeclaredMethod("main", String[].class);
            String[] arguments = new String[] {};
            // The array is wrapped in an `Object[]` so `invoke` passes it as the single `String[]`
            // parameter rather than spreading it as varargs.
            main.invoke(null, new Object[] { arguments });
        } catch (InvocationTargetException ite) {
            // Prints the exception thrown inside the task's own `main`, not the reflective
            // wrapper.
            ite.getTargetException().printStackTrace();
        } catch (Exception e) {
            System.err.println("Could not invoke task.");
            e.printStackTrace();
        }
    }

    public void startGui(Commandline commandline) {
        JFileChooser chooser = new JFileChooser(new File("."));
        if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            throw new IllegalUseError("Please specify the taskfile to processs");
        }
        // The selected path becomes the only command-line argument, so the same default option
        // values apply as on a bare command line.
        commandline.parseCommandline(new String[] { chooser.getSelectedFile().getPath() });
        runKarel(commandline);
    }
}
