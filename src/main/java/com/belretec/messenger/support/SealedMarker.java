/*
 * Marker interface with no members; types mark themselves by implementing it.
 */
package com.belretec.messenger.support;

public interface SealedMarker {}
