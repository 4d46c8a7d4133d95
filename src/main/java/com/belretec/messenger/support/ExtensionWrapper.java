/*
 * Adds no behaviour; it only passes its SettingsOwner to AbstractMessageBuilder's constructor.
 */
package com.belretec.messenger.support;

public final class ExtensionWrapper extends AbstractMessageBuilder {
    public ExtensionWrapper(SettingsOwner settingsOwner) {
        super(settingsOwner);
    }
}
