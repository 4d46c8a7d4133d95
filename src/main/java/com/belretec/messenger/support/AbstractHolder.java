/*
 * Empty abstract base type with no fields or methods, so subclasses inherit nothing but the type
 * itself.
 */
package com.belretec.messenger.support;

public abstract class AbstractHolder {
}
