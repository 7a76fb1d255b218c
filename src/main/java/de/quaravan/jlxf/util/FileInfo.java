package de.quaravan.jlxf.util;

import de.quaravan.jlxf.GJavaParser;
import de.quaravan.jlxf.ParseException;
import de.quaravan.jlxf.nodes.CompilationUnit;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Class FileInfo.
 */
public class FileInfo {

    /** The parse millis. */
    public static long parseMillis = 0;

    /** The url. */
    private URL url;

    /** The base. */
    private URL base;

    /** The types. */
    private Vector<TypeInfo> types = new Vector<TypeInfo>();

    /** The package name. */
    private String packageName;

    /** The compilation unit. */
    private CompilationUnit compilationUnit;

    /** Cache of file infos, keyed by url. */
    private static Hashtable<String, FileInfo> fileInfos = new Hashtable<String, FileInfo>();

    /**
     * Gets the file info.
     * 
     * @param url the url
     * 
     * @return the file info
     * 
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws ParseException the parse exception
     */
    public static FileInfo getFileInfo(URL url) throws IOException, ParseException {

        // Returns one shared FileInfo per URL string. Source files are parsed only on first
        // request, and .class URLs get no compilation unit. Time spent, including cache hits, is
        // added to parseMillis.
        long currentMillis = System.currentTimeMillis();

        FileInfo result = fileInfos.get(url.toString());
        if (result == null) {
            result = new FileInfo(url);
            if (result.isSource()) {
                try {
                    result.compilationUnit = GJavaParser.parse(result.getAsStream());
                }
                catch (ParseException exception) {
                    System.err.println("Syntax error in file: " + url);
                    System.err.println(exception.getMessage());
                    // On a syntax error nothing is cached, so a later call parses the file again.
                    throw exception;
                }
            }

            // Keyed by url.toString(), so two spellings of the same file get separate entries.
            fileInfos.put(url.toString(), result);
        }

        parseMillis += System.currentTimeMillis() - currentMillis;

        return result;
    }

    /**
     * Clear cache.
     */
    public static void clearCache() {
        // After clearing, the next request reparses and returns a new instance.
        fileInfos.clear();
    }

    /**
     * Gets the file infos.
     * 
     * @return the file infos
     */
    public static Enumeration<FileInfo> getFileInfos() {
        return fileInfos.elements();
    }

    /**
     * Instantiates a new file info.
     * 
     * @param url the url
     */
    private FileInfo(URL url) {
        this.url = url;
    }

    /**
     * Gets the url.
     * 
     * @return the url
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Gets the base.
     * 
     * @return the base
     * 
     * @throws Exception the exception
     */
    public URL getBase() throws Exception {
        // Callers must expect this exception while base is null.
        if (base == null) {
            throw new Exception("Illegal State");
        }

        return base;
    }

    /**
     * Gets the types.
     * 
     * @return the types
     */
    public Enumeration<TypeInfo> getTypes() {
        return types.elements();
    }

    /**
     * Gets the as stream.
     * 
     * @return the as stream
     * 
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public InputStream getAsStream() throws IOException {
        try {
            return url.openStream();
        }
        catch (IOException exception) {
            IOException resultException = new IOException("Could not open file: " + url);
            resultException.initCause(exception);
            throw resultException;
        }
    }

    /**
     * Adds the type.
     * 
     * @param type the type
     */
    public void addType(TypeInfo type) {
        types.add(type);
    }

    /**
     * Gets the package.
     * 
     * @return the package
     */
    public String getPackage() {
        // Never returns null: an unset package reads as the empty string.
        if (packageName == null) {
            return "";
        }
        else {
            return packageName;
        }
    }

    /**
     * Sets the package.
     * 
     * @param packageName the new package
     */
    public void setPackage(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Gets the compilation unit.
     * 
     * @return the compilation unit
     */
    public CompilationUnit getCompilationUnit() {
        return compilationUnit;
    }

    /**
     * Checks if is source.
     * 
     * @return true, if is source
     */
    public boolean isSource() {
        // Anything not ending in .class, including .task files, counts as source.
        return !getUrl().toString().endsWith(".class");
    }

    public String toString() {
        return getUrl().toString();
    }
}
