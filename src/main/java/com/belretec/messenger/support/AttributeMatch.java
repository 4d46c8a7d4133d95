/*
 * Enumerates four ways an attribute can be matched; constants only.
 */
package com.belretec.messenger.support;

public enum AttributeMatch {
    EXISTS,
    EQUALS,
    INCLUDES,
    DASHMATCH;

}
