/*
 * Abstract subclass of WrapperBase that adds no members of its own.
 */
package com.belretec.messenger.support;

public abstract class AbstractWrapper extends WrapperBase {
}
