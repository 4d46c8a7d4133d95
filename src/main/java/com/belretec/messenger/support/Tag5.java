/*
 * Interface with no methods that adds only a type.
 */
package com.belretec.messenger.support;

public interface Tag5 {}
