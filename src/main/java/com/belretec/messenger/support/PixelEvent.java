/*
 * Marker interface with no members, shared by implementers only as a type.
 */
package com.belretec.messenger.support;

public interface PixelEvent {
}
