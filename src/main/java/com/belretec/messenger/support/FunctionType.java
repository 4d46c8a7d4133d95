/*
 * Identifies a function type by package and simple name through PackageClassId, and FUNCTION names
 * the built-in "Function" type in the functions package.
 */
package com.belretec.messenger.support;

public final class FunctionType
extends PackageClassId {
    public static final FunctionType FUNCTION = new FunctionType(BuiltInPackages.functionsPackage, "Function");

    public FunctionType(QualifiedName packageName, String name) {
        super(packageName, name);
    }
}
