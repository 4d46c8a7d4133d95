/*
 * Provides two distinct shared tag instances, created once when the class loads.
 */
package com.belretec.messenger.support;

public final class SharedInstances extends AbstractTag {
    public static final SharedInstances primary = new SharedInstances();
    public static final SharedInstances secondary = new SharedInstances();
}
