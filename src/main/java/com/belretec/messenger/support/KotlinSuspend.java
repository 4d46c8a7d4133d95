/*
 * Holds the fully qualified name kotlin.suspend as a shared constant.
 */
package com.belretec.messenger.support;

public abstract class KotlinSuspend {
    public static final FqName SUSPEND_NAME = new FqName("kotlin.suspend");

    static {
        new ClassId(BuiltinNames.BASE_PACKAGE, Name.identifier("suspend"));
    }
}
