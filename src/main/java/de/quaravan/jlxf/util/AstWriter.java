/*
 * Writes each parsed source file back out as Java text under an output directory that mirrors its
 * package directories, and returns a table mapping each written file's canonical path to the
 * FileInfo it came from. getOptions declares the directory option that output reads. output
 * resolves and creates that directory, then builds each target path from the package name, the
 * file's URL and the public type that getClassFilename finds, and hands the compilation unit to a
 * PrettyPrintVisitor writing into that file. Javac looks up compiler-reported paths in this table
 * after making them canonical, so the keys must stay canonical.
 */
package de.quaravan.jlxf.util;

import de.quaravan.jlxf.execution.Commandline;
import de.quaravan.jlxf.execution.IllegalUseError;
import de.quaravan.jlxf.execution.Option;
import de.quaravan.jlxf.nodes.ClassDeclaration;
import de.quaravan.jlxf.nodes.CompilationUnit;
import de.quaravan.jlxf.nodes.InterfaceDeclaration;
import de.quaravan.jlxf.nodes.TypeDeclaration;
import de.quaravan.jlxf.visitors.PrettyPrintVisitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Class AstWriter.
 */
public class AstWriter {

    /**
     * Gets the options.
     * 
     * @return the options
     */
    public static Enumeration<Option> getOptions() {
        Vector<Option> result = new Vector<Option>();

        // The fourth argument is the same "inst" text that output falls back to when the option is
        // absent.
        result.add(new Option("instdir", "The directory to temporarily "
                + "output instrumented files", "path", "inst"));

        return result.elements();
    }

    /**
     * Output files.
     * 
     * @param commandline the commandline
     * @param fileInfos the file infos
     * 
     * @return the hashtable< string, file info>
     * 
     * @throws IllegalUseError the illegal use error
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws VisitorException the visitor exception
     */
    public Hashtable<String, FileInfo> output(Commandline commandline, Vector<FileInfo> fileInfos)
            throws IllegalUseError, IOException, VisitorException {
        Hashtable filenames = new Hashtable();

        // First, get directory to write instrumented files to
        File instDir;

        // Without the option, the relative "inst" directory is used, which resolves against the
        // working directory.
        if (commandline.getOption("instdir").isPresent()) {
            instDir = new File(commandline.getOption("instdir").getArgument());
        } else {
            instDir = new File("inst");
        }

        // mkdir creates only the last path level, so a missing parent leaves nothing created and
        // the isDirectory check below rejects it. An existing regular file with that name is
        // rejected the same way.
        if (!instDir.exists()) {
            instDir.mkdir();
        }

        if (!instDir.isDirectory()) {
            throw new IllegalUseError("output directory for instrumented "
                    + "files: " + instDir + " is no valid directoy");
        }

        // baseDir ends with the separator so that package paths can be appended directly.
        String baseDir = instDir + System.getProperty("file.separator");

        for (Enumeration enumeration = fileInfos.elements(); enumeration.hasMoreElements();) {
            FileInfo current = (FileInfo) enumeration.nextElement();

            // URLs ending in .class have no compilation unit, so they are skipped and get no entry
            // in the returned table.
            if (!current.isSource()) {
                // ignore this
            } else {
                // Check directory existance
                CompilationUnit cu = current.getCompilationUnit();

                String packageDir = cu.getPackageName();

                if (packageDir == null) {
                    packageDir = "";
                }

                // Example: package a.b becomes "a/b/" where the separator is '/'. The default
                // package becomes just "/", so the search below matches the last separator in the
                // URL and keeps the bare file name.
                packageDir = packageDir.replace('.', System.getProperty("file.separator").charAt(0))
                        + System.getProperty("file.separator");

                File dir = new File(baseDir + packageDir);

                // mkdirs also returns false when the directory already exists, so only a failure
                // that leaves no directory is an error.
                if (!dir.mkdirs() && !dir.exists()) {
                    throw new IllegalUseError("Could not create directory: " + baseDir + packageDir);
                }

                // extract file-name respecting packages
                String origFilename = current.getUrl().toString().replace('/', System.getProperty("file.separator")
                        .charAt(0));

                String filename = null;

                // The text after the last occurrence of the package path is the file name.
                // Example: file:/src/a/b/Foo.task in package a.b gives "Foo.task". A file that is
                // not stored under its package's directories is rejected.
                if (origFilename.lastIndexOf(packageDir) >= 0) {
                    filename = origFilename.substring(origFilename.lastIndexOf(packageDir) + packageDir.length());
                } else {
                    throw new IllegalUseError("File " + current.getUrl() + " is member of package " + cu.getPackageName()
                            + " and must be within the subdirectory " + packageDir);
                }

                File file = new File(baseDir + packageDir + getClassFilename(filename, cu));

                // The value is the source FileInfo, not the written file.
                filenames.put(file.getCanonicalFile().toString(), current);

                try {
                   
                    // createNewFile returns false for an existing file, which is accepted and
                    // overwritten by the FileWriter below. Any IOException is rethrown with the
                    // target path, keeping the original as its cause.
                    if (!file.createNewFile() && !file.exists()) {
                        throw new IOException("Could not open file " + baseDir + packageDir + filename 
                                + " for writing");
                    }
                } catch (IOException exception) {
                    IOException ioException = new IOException("Could not open file " + baseDir + packageDir 
                            + filename + " for writing");
                    ioException.initCause(exception);
                    throw ioException;
                }

                // The PrintWriter flushes automatically on each println.
                PrettyPrintVisitor ppv = new PrettyPrintVisitor(new PrintWriter(new FileWriter(file), true), 4);
                ppv.start(current.getCompilationUnit(), null);
            }
        }

        return filenames;
    }

    /**
     * Chooses the written file name. The first public class or interface names the file, and later
     * public types only print a warning to standard output. Other kinds of type declaration are
     * ignored. Without a public type, the source name is kept, but a .task suffix becomes .java.
     * Examples: "Robot.task" with public class Main gives "Main.java"; "Robot.task" with no public
     * type gives "Robot.java"; "Util.java" with none stays "Util.java".
     */
    private String getClassFilename(String filename, CompilationUnit cu) {
        Enumeration types = cu.getTypeDeclarations().elements();
        String publicTypeName = null;

        while (types.hasMoreElements()) {
            TypeDeclaration current = (TypeDeclaration) types.nextElement();
            if (current instanceof ClassDeclaration) {
                ClassDeclaration currentClass = (ClassDeclaration) current;
                if (Modifier.isPublic(currentClass.getModifiers())) {
                    if (publicTypeName != null) {
                        System.out.println("warning: file: " + filename + " contains more than one public type");
                    } else {
                        publicTypeName = currentClass.getName();
                    }
                }
            } else if (current instanceof InterfaceDeclaration) {
                InterfaceDeclaration currentInterface = (InterfaceDeclaration) current;
                if (Modifier.isPublic(currentInterface.getModifiers())) {
                    if (publicTypeName != null) {
                        System.out.println("warning: file: " + filename + " contains more than one public type");
                    } else {
                        publicTypeName = currentInterface.getName();
                    }
                }
            }

        }

        if (filename.endsWith(".task")) {
            if (publicTypeName == null) {
                return filename.substring(0, filename.length() - ".task".length()) + ".java";
            } else {
                return publicTypeName + ".java";
            }
        } else {
            if (publicTypeName == null) {
                return filename;
            } else {
                return publicTypeName + ".java";
            }
        }
    }
}
