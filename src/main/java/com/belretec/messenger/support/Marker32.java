/*
 * Declares no members; implementing types carry it only as a type tag.
 */
package com.belretec.messenger.support;

public interface Marker32 {}
