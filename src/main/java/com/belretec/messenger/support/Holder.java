/*
 * Exposes one SharedObject, created when this class is first initialized, to the whole process.
 */
package com.belretec.messenger.support;

public abstract class Holder {
    public static final SharedObject INSTANCE = new SharedObject();
}
