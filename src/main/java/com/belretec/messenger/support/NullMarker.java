/*
 * Implements ClickListener with an empty body and adds no members of its own.
 */
package com.belretec.messenger.support;

public final class NullMarker implements ClickListener {
}
