/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.belretec.messenger.support;

public abstract class SessionBase {
}
