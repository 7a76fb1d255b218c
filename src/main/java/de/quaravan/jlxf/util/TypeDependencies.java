/*
 * Computes the set of files reachable from the command-line source files through type references.
 * resolveDependencies runs a worklist in which each file moves from the queue into fileInfos.
 * Files with isSource true are walked by one shared TypeDependenciesVisitor, and the files
 * defining the types it finds are queued unless already seen. resolveDependencies must run before
 * getFileInfos or getTypeInfos, since both read fields it sets.
 */
package de.quaravan.jlxf.util;

import de.quaravan.jlxf.ParseException;
import de.quaravan.jlxf.context.IllegalNodeTypeException;
import de.quaravan.jlxf.execution.Commandline;
import de.quaravan.jlxf.execution.IllegalUseError;
import de.quaravan.jlxf.execution.Option;
import de.quaravan.jlxf.visitors.VisitorException;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TypeDependencies {
    private Vector<FileInfo> fileInfos;
    private TypeDependenciesVisitor typeDep;

    public static Enumeration<Option> getOptions() {
        Vector<Option> result = new Vector<Option>();
        result.add(new Option("sourcepath", "Specify where to find input source files", "path")); //NOI18N
        return result.elements();
    }

    public Vector<FileInfo> getFileInfos() {
        // Returns a shallow copy, so callers can't change this list, though the FileInfo objects
        // themselves are shared.
        return ((Vector<FileInfo>) fileInfos.clone());
    }

    public void resolveDependencies(Commandline commandline) throws IOException,
                                                                    ParseException,
                                                                    VisitorException,
                                                                    IllegalUseError {
        typeDep = new TypeDependenciesVisitor(commandline.getOption("sourcepath").getArguments(System.getProperty("path.separator"))); //NOI18N
        // Cleared before this run's lookups, so FileInfo entries from an earlier run are not
        // reused.
        FileInfo.clearCache();

        fileInfos = new Vector<FileInfo>();
        Vector<FileInfo> unprocessed = new Vector<FileInfo>();
        Enumeration sourceFiles = commandline.getSourceFiles().elements();
        while(sourceFiles.hasMoreElements()) {
            unprocessed.add(FileInfo.getFileInfo( (URL)sourceFiles.nextElement() ));
        }

        // A file enters fileInfos once, and the contains checks keep any file from being queued
        // twice, so cycles between files still end.
        while(unprocessed.size() > 0 ) {
            FileInfo current = unprocessed.firstElement();
            fileInfos.add(current);
            unprocessed.remove(current);


            if(current.isSource()) {
                try {
                    // process may return files already queued by an earlier file, so only files
                    // neither finished nor queued are added.
                    Enumeration res = process(current).elements();
                    while(res.hasMoreElements()) {
                        FileInfo currentRes = (FileInfo)res.nextElement();
                        if(!fileInfos.contains(currentRes) && !unprocessed.contains(currentRes)) {
                            unprocessed.add(currentRes);
                        }
                    }
                }
                catch(IllegalNodeTypeException exception) {
                    // A file whose tree holds an unexpected node type is reported and stays in the
                    // result without its dependencies.
                    exception.printStackTrace();
                }
            }
        }
    }

    private Vector<FileInfo> process(FileInfo fi) throws IllegalNodeTypeException, IOException, ParseException, VisitorException {
        Vector<FileInfo> result = new Vector<FileInfo>();
        FileInfo current;

        if(!fi.isSource())
            return result;

        typeDep.start(fi.getCompilationUnit(), fi.getUrl());

        // The visitor's table holds the types collected from every file visited so far, not only
        // fi, and the contains check drops those already handled.
        Enumeration types = typeDep.getTypeDependencies();
        while( types.hasMoreElements()) {
            current = ((TypeInfo)types.nextElement()).getFileInfo();
            if(!fileInfos.contains(current) && !result.contains(current)) {
                result.add(current);
            }
        }

        return result;
    }


    public Hashtable<String, TypeInfo> getTypeInfos() {
        return typeDep.getTypeInfos();
    }
}
