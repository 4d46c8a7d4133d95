/*
 * Shared singleton FilterOption subclass that adds no state or behavior.
 */
package com.belretec.messenger.support;

public final class DefaultFilter extends FilterOption {
    public static final DefaultFilter INSTANCE = new DefaultFilter();
}
