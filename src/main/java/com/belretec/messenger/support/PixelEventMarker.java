/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.belretec.messenger.support;

public interface PixelEventMarker {}
