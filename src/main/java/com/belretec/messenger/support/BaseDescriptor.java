/*
 * Abstract subtype of AbstractDescriptor that adds no members of its own.
 */
package com.belretec.messenger.support;

public abstract class BaseDescriptor extends AbstractDescriptor {
}
