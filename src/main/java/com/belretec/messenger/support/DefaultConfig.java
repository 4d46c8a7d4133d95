/*
 * Builds the default ImmutableSettings once at class load, storing 4 under SettingKeys.Value and 0
 * under SettingKeysExtra.Value.
 */
package com.belretec.messenger.support;

public final class DefaultConfig {
    public static final ImmutableSettings defaults;

    static {
        SettingsBuilder settingsBuilder = new SettingsBuilder(1);
        settingsBuilder.settings.put(SettingKeys.Value, 4);
        settingsBuilder.settings.put(SettingKeysExtra.Value, 0);
        defaults = new ImmutableSettings(SettingsUtil.from(settingsBuilder.settings));
    }
}
