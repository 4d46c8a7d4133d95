/*
 * Builds names from a package name and a relative name: createName appends a number to the
 * relative name, and toString joins the package, a dot and the relative name.
 */
package com.belretec.messenger.support;

public abstract class PackageClassId {
    public final QualifiedName packageFqName;
    public final String relativeName;

    public PackageClassId(QualifiedName packageFqName, String relativeName) {
        NullChecks.checkParameter(packageFqName, "packageFqName");
        this.packageFqName = packageFqName;
        this.relativeName = relativeName;
    }

    public final IdentifierName createName(int index) {
        // For example, relativeName "Function" with index 2 gives the identifier "Function2".
        return IdentifierName.identifier(this.relativeName + index);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder().append(this.packageFqName).append('.'), this.relativeName, 'N');
    }
}
