/*
 * Passes its SettingsOwner to BaseSettings and adds nothing else.
 */
package com.belretec.messenger.support;

public final class ProtoBuilder2 extends BaseSettings {
    public ProtoBuilder2(SettingsOwner settingsOwner) {
        super(settingsOwner);
    }
}
