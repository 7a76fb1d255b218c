package de.quaravan.jlxf.util;

import de.quaravan.jlxf.execution.Commandline;
import de.quaravan.jlxf.execution.Option;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Class CompilerAdapter.
 */
public abstract class CompilerAdapter {

    /**
     * Gets the options.
     * 
     * @return the options
     */
    public Enumeration<Option> getOptions() {
        // Every adapter accepts d, the class output directory. Javac and GJavac pass it to the
        // compiler as -d.
        Vector result = new Vector();

        result.add(new Option("d", "The directory where to place " + "generated class files", "path"));

        return result.elements();
    }

    /**
     * Compile.
     * 
     * @param commandline the commandline
     * @param files the files
     * 
     * @return true, if successful
     */
    public abstract boolean compile(Commandline commandline, Hashtable<String, FileInfo> files);
}
