/*
 * Empty abstract class, so it can only be subclassed, never instantiated itself.
 */
package com.belretec.messenger.support;

public abstract class SealedBase {
}
