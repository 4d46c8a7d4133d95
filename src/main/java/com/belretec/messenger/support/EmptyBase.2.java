package com.belretec.messenger.support;

/**
 * Declares no members; subclasses inherit only Object behaviour from it.
 */
public abstract class EmptyBase {
}
