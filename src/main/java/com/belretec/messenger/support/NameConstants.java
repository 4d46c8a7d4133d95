/*
 * Shared Name constants for the getFirst and getLast identifiers.
 */
package com.belretec.messenger.support;

public abstract class NameConstants {

    public static final Name GET_FIRST = Name.of("getFirst");
    public static final Name GET_LAST = Name.of("getLast");
}
