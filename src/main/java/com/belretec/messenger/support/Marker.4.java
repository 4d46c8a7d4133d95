package com.belretec.messenger.support;

/**
 * Empty interface, so implementing it requires no methods.
 */
public interface Marker {
}
