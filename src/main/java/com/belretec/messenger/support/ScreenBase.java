/*
 * Abstract base class with no members, so it serves only as a supertype.
 */
package com.belretec.messenger.support;

public abstract class ScreenBase {
}
