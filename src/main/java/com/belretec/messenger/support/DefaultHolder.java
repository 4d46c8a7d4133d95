/*
 * Shared DefaultHolder created at class initialization and reached through INSTANCE.
 */
package com.belretec.messenger.support;

public final class DefaultHolder extends TA {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
