/*
 * Builds one shared camera config at class load: a 640x480 target size, priority 1 and target
 * ratio 0, wrapped in a FontConfigHolder.
 */
package com.belretec.messenger.support;

import android.util.Size;

public final class CameraConfigs {
    public static final FontConfigHolder CONFIG;

    static {
        Size fakeImageSize = new Size(640, 480);
        Camera2Config camera2Config = new Camera2Config(2);
        ConfigOption sizeOption = SettingKeysExtra.TARGET_SIZE;
        MutableConfig config = camera2Config.config;
        // All three options go into the mutable config before it is handed to SettingsUtil.from on
        // the last line.
        config.insertOption(sizeOption, fakeImageSize);
        config.insertOption(SettingKeys.PRIORITY, 1);
        config.insertOption(SettingKeysExtra.TARGET_RATIO, 0);
        CONFIG = new FontConfigHolder(SettingsUtil.from(config));
    }
}
