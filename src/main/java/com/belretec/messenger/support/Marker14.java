package com.belretec.messenger.support;

/**
 * Empty marker interface; implementing it adds no methods.
 */
public interface Marker14 {
}
