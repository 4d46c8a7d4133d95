/*
 * ClickListener implementation that declares no members of its own.
 */
package com.belretec.messenger.support;

public final class PlaceholderImpl implements ClickListener {
}
