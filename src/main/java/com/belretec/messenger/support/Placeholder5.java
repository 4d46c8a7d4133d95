/*
 * An empty BaseSavedState subclass that adds no state of its own.
 */
package com.belretec.messenger.support;

public final class Placeholder5 extends BaseSavedState {
}
