package com.belretec.messenger.support;

/**
 * Abstract and empty, so subclasses inherit nothing but the type.
 */
public abstract class AbstractBase {
}
