/*
 * Empty marker interface; implementing types gain only the type tag.
 */
package com.belretec.messenger.support;

public interface FunctionMarker {
}
