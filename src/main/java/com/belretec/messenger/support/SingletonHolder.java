/*
 * Holds one shared CornerPathBuilder, created when the class is initialised.
 */
package com.belretec.messenger.support;

public abstract class SingletonHolder {
    public static final CornerPathBuilder instance = new CornerPathBuilder();
}
