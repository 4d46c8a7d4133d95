package com.belretec.messenger.support;

/**
 * Declares no members. Any state is carried by subclasses.
 */
public abstract class AbstractMarker {
}
