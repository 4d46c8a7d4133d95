/*
 * Empty abstract base class; subclasses get no fields or methods from it.
 */
package com.belretec.messenger.support;

public abstract class Base {
}
