package com.belretec.messenger.support;

/**
 * Declares no methods, so implementing it requires no code.
 */
public interface MarkerInterface {
}
