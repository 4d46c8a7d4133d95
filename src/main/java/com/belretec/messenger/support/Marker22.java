/*
 * Empty marker interface with no members of its own.
 */
package com.belretec.messenger.support;

public interface Marker22 {
}
