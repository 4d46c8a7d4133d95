package com.belretec.messenger.support;

/**
 * An empty marker interface; implementing it adds no methods or behavior.
 */
public interface MessageMarker {
}
