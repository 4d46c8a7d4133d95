/*
 * Holds one shared, stateless instance, created when the class loads.
 */
package com.belretec.messenger.support;

public final class EmptyInstanceHolder {
    public static final EmptyInstanceHolder instance = new EmptyInstanceHolder();
}
