/*
 * Declares an empty marker interface with no members to implement.
 */
package com.belretec.messenger.support;

public interface Marker7 {
}
