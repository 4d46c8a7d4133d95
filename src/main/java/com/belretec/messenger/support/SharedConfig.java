/*
 * Creates one ConfigOptions from false, applies DEFAULT_SETUP to it once at class load, and shares
 * the result.
 */
package com.belretec.messenger.support;

public abstract class SharedConfig {
    public static final ConfigOptions defaultConfig;

    static {
        ConfigBlocks setup = ConfigBlocks.DEFAULT_SETUP;
        ConfigOptions config = new ConfigOptions(false);
        setup.invoke(config);
        defaultConfig = config;
    }
}
