/*
 * Abstract subclass of BaseSource that adds no members of its own.
 */
package com.belretec.messenger.support;

public abstract class AbstractBaseWrapper extends BaseSource {
}
