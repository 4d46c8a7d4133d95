package com.belretec.messenger.support;

/**
 * Methodless marker interface; only the type itself carries meaning.
 */
public interface Marker {}
