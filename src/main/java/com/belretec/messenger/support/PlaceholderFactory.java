/*
 * Final concrete subclass of PlaceholderBase that adds no members of its own.
 */
package com.belretec.messenger.support;

public final class PlaceholderFactory extends PlaceholderBase {
}
