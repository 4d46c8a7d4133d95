/*
 * Declares an empty abstract base class that carries no fields or methods.
 */
package com.belretec.messenger.support;

public abstract class AbstractTag {
}
