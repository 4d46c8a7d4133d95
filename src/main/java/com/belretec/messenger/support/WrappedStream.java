/*
 * Adds nothing to BaseSettings; it only passes its settings owner to the base constructor.
 */
package com.belretec.messenger.support;

public final class WrappedStream extends BaseSettings {
    public WrappedStream(SettingsOwner settingsOwner) {
        super(settingsOwner);
    }
}
