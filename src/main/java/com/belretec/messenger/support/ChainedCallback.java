/*
 * Marker interface joining the CallbackBase and Chainable contracts, declaring no members of its
 * own.
 */
package com.belretec.messenger.support;

public interface ChainedCallback extends CallbackBase, Chainable {
}
