/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.belretec.messenger.support;

public interface Marker28 {}
