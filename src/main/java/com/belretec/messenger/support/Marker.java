/*
 * Declares an empty marker interface with no members at all.
 */
package com.belretec.messenger.support;

public interface Marker {
}
