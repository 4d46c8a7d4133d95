/*
 * Provides a shared EmptyPreferences instance through the static INSTANCE field.
 */
package com.belretec.messenger.support;

public final class EmptyPreferences extends Preferences {
    public static final EmptyPreferences INSTANCE = new EmptyPreferences();
}
