/*
 * Pairs a qualified type name with the file that holds it. For types declared in a walked source,
 * it also keeps their declaration node. The two-argument constructor leaves definition null, and
 * TypeDependenciesVisitor treats such entries as replaceable.
 */
package de.quaravan.jlxf.util;

import de.quaravan.jlxf.nodes.TypeDeclaration;

public class TypeInfo {
    private String qualifiedName;
    private TypeDeclaration definition;
    private FileInfo fileInfo;


    public TypeInfo(String qualifiedName, FileInfo fileInfo) {
        this.qualifiedName = qualifiedName;
        this.fileInfo = fileInfo;
    }

    public TypeInfo(String qualifiedName, FileInfo fileInfo, TypeDeclaration definition) {
        this.qualifiedName = qualifiedName;
        this.fileInfo = fileInfo;
        this.definition = definition;
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public TypeDeclaration getDefinition() {
        return definition;
    }

    public String toString() {
        return getQualifiedName()+": "+getFileInfo();
    }
}
