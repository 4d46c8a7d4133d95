/*
 * Config subclass that only keeps the ConfigSource passed to its constructor.
 */
package com.belretec.messenger.support;

public final class ConfigHolder2 extends ConfigBase {

    public final ConfigSource source;

    public ConfigHolder2(ConfigSource configSource) {
        this.source = configSource;
    }
}
