/*
 * Maps a type name, as seen from a given context, to the file defining it by searching source path
 * entries and then the JVM class path. getTypeInfo tries the context's namespace, then its known
 * classes, then its known packages. Each candidate qualified name goes to findInClasspath, which
 * asks each path element in order. find turns the name into candidate .java, .task and .class
 * paths. Directories and zip archives share one find interface, and static counters sum lookup
 * time across all instances.
 */
package de.quaravan.jlxf.util;

import de.quaravan.jlxf.ParseException;
import de.quaravan.jlxf.context.Context;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class TypeInfoFinder {
    public static long typeInfoMillis = 0;
    public static long dirFindMillis = 0;
    public static long archFindMillis = 0;
    private Vector<ClasspathElement> classpathElements = new Vector<ClasspathElement>();

    protected interface ClasspathElement {
        public FileInfo find(String entry) throws NoTypeDefFoundException, IOException, ParseException;
    }

    protected static class ClasspathDir implements ClasspathElement {
        private File base;

        public ClasspathDir(File base) {
            this.base = base;
        }

        public FileInfo find(String entry) throws NoTypeDefFoundException, IOException, ParseException {
            long currentMillis = System.currentTimeMillis();
            // Joins base and entry with the platform separator, and entry is a relative path
            // already using that separator.
            File file = new File(base+System.getProperty("file.separator")+entry); //NOI18N
            dirFindMillis += System.currentTimeMillis() - currentMillis;
            if(file.exists()) {
                return FileInfo.getFileInfo(file.toURL());
            }

            // A missing file is signalled by this exception, which callers use to move on to the
            // next candidate.
            throw new NoTypeDefFoundException(entry);
        }
    }

    protected static class ClasspathArchive implements ClasspathElement {
        ZipFile archive;
        URL archiveName;

        public ClasspathArchive(File archive) throws Exception {
            try {
                this.archive = new ZipFile(archive);
                this.archiveName = archive.toURL();
            }
            catch(Exception exception) {
                // Any failure opening the file, including a file that is not a zip, becomes one
                // generic exception, which the TypeInfoFinder constructor catches.
                throw new Exception("no valid archive file: "+archive); //NOI18N
            }
        }

        public FileInfo find(String entry) throws NoTypeDefFoundException, IOException, ParseException {
            long currentMillis = System.currentTimeMillis();
            // Zip entry names use '/', so the platform separator is turned into it, e.g.
            // a\b\C.java becomes a/b/C.java where the separator is a backslash.
            entry = entry.replace(System.getProperty("file.separator").charAt(0), '/');
            ZipEntry zipEntry = archive.getEntry(entry);
            archFindMillis += System.currentTimeMillis() - currentMillis;
            if(zipEntry != null) {
                // The entry is addressed as the archive's URL followed by '#' and the entry name.
                return FileInfo.getFileInfo(new URL(archiveName+"#"+zipEntry.getName())); //NOI18N
            }

            throw new NoTypeDefFoundException(entry);
        }
    }

    public TypeInfoFinder(Vector<String> sourcepath) {
        // Directories on the class path become ClasspathDir, and everything else is opened as an
        // archive. Entries that fail are reported and skipped.
        StringTokenizer classpathTokens = new StringTokenizer(System.getProperty("java.class.path"), System.getProperty("path.separator"), false); //NOI18N
        File element;

        while(classpathTokens.hasMoreTokens()) {
            element = new File(classpathTokens.nextToken());
            try {
                if(element.isDirectory()) {
                    classpathElements.add(new ClasspathDir(element));
                }
                else {
                    classpathElements.add(new ClasspathArchive(element));
                }
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
        }

        Enumeration sourcepathElements = sourcepath.elements();
        int sourcepathIndex = 0;
        while(sourcepathElements.hasMoreElements()) {
            element = new File((String)sourcepathElements.nextElement());
            try {
                if(element.isDirectory()) {
                    // Source path entries are inserted at the front in their given order, so they
                    // are searched before any class path entry. For example, sourcepath [s1, s2]
                    // over class path [c1] gives [s1, s2, c1]. Failing entries are skipped without
                    // a report.
                    classpathElements.add(sourcepathIndex++, new ClasspathDir(element));
                }
                else {
                    classpathElements.add(sourcepathIndex++, new ClasspathArchive(element));
                }
            }
            catch(Exception exception) {}
        }
    }

    public TypeInfo getTypeInfo(Context context, String typeName) throws NoTypeDefFoundException {
        long currentMillis = System.currentTimeMillis();
        TypeInfo result = getTypeInfoInternal(context, typeName);
        typeInfoMillis += System.currentTimeMillis() - currentMillis;
        return result;
    }

    private TypeInfo getTypeInfoInternal(Context context, String typeName) throws NoTypeDefFoundException {
        // Typ im aktuellen Namensraum
        try {
            String qualifiedName = context.getNamespace();
            // An empty namespace gives the bare name with no leading dot. Namespace
            // de.quaravan.jlxf with TypeInfo gives de.quaravan.jlxf.TypeInfo.
            if(!qualifiedName.equals("")) { //NOI18N
                qualifiedName += ".";  //NOI18N
            }
            qualifiedName += typeName;
            return findInClasspath(qualifiedName);
        }
        catch (NoTypeDefFoundException exception) { /* do nothing */ }

        // bekannte Klassen
        Enumeration classes = context.getKnownClasses().elements();
        String current;
        while(classes.hasMoreElements()) {
            current = (String)classes.nextElement();
            // The first known class equal to the name, or ending in '.' plus it, is used, e.g.
            // java.util.List for List. If it can't be located, the exception ends the search here
            // without trying packages.
            if (current.equals(typeName) || current.endsWith("." + typeName)) {
                return findInClasspath(current);
            }
        }

        // bekannte Packages
        Enumeration packages = context.getKnownPackages().elements();
        while(packages.hasMoreElements()) {
            String qualifiedPackageName = (String)packages.nextElement();
            if(!qualifiedPackageName.equals("")) { //NOI18N
                qualifiedPackageName += ".";  //NOI18N
            }
            qualifiedPackageName += typeName;
            try {
                // Each known package is tried as a prefix, and a miss moves on to the next one.
                return findInClasspath(qualifiedPackageName);
            }
            catch (NoTypeDefFoundException exception) { /* do nothing */ }
        }

        throw new NoTypeDefFoundException(context, typeName);
    }

    private TypeInfo findInClasspath(String qualifiedTypeName) throws NoTypeDefFoundException {
        Enumeration classpathElement = classpathElements.elements();
        while(classpathElement.hasMoreElements()) {
            try {
                // The first element yielding a file wins. Any exception, including IO or parse
                // errors, moves on to the next element.
                return find((ClasspathElement)classpathElement.nextElement(), qualifiedTypeName);
            }
            catch( Exception exception ) { /* do nothing */ }
        }

        throw new NoTypeDefFoundException(qualifiedTypeName);
    }

    /**
     * Source lookup walks the dotted name as a path, one segment at a time: for a.b.C it tries
     * a.java, a.task, a/b.java, a/b.task, a/b/C.java, then a/b/C.task.
     */
    private TypeInfo find(ClasspathElement element, String className) throws NoTypeDefFoundException, IOException, ParseException {
        StringTokenizer tokens = new StringTokenizer(className, ".", false); //NOI18N
        String outerClass = new String();

        while(tokens.hasMoreTokens()) {
            outerClass += tokens.nextToken();
            try {
                TypeInfo typeInfo = new TypeInfo(className, element.find(outerClass+".java")); //NOI18N
                // A file matched before the last segment is discarded by this exception, which the
                // catch below swallows, so only a path for the whole name counts.
                if(tokens.hasMoreTokens()) {
                    throw new NoTypeDefFoundException(className);
                }

                return typeInfo;
            }
            catch(NoTypeDefFoundException exception) { /* do nothing */ }

            try {
                TypeInfo typeInfo = new TypeInfo(className, element.find(outerClass+".task")); //NOI18N
                if(tokens.hasMoreTokens()) {
                    throw new NoTypeDefFoundException(className);
                }
                return typeInfo;
            }
            catch(NoTypeDefFoundException exception) { /* do nothing */ }

            outerClass += System.getProperty("file.separator"); //NOI18N
        }

        // Class lookup starts with every dot as '$', the nested-class form, and turns one '$' per
        // round into a separator from the left. For a.b.C it tries a$b$C.class, a/b$C.class, then
        // a/b/C.class.
        String classFilename = className.replace('.', '$');
        classFilename += ".class"; //NOI18N
        int firstDollarPos;
        while(true) {
            firstDollarPos = classFilename.indexOf('$');
            if(firstDollarPos == -1) {
                firstDollarPos = classFilename.length();
            }
            try {
                return new TypeInfo(className, element.find(classFilename));
            }
            catch(NoTypeDefFoundException exception) { /* do nothing */ }

            if(firstDollarPos != classFilename.length()) {
                classFilename = classFilename.substring(0, firstDollarPos)+System.getProperty("file.separator")+classFilename.substring(firstDollarPos+1);
            }

            // Once no '$' remains, the all-path form has just been tried, so the name is not in
            // this element.
            if(firstDollarPos >= classFilename.length()) {
                throw new NoTypeDefFoundException(className);
            }
        }
    }
}
