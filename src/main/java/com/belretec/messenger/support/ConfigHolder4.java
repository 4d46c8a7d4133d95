/*
 * Builds DEFAULT_OPTIONS once at class load: a ConfigOptions created with false, then configured
 * by OptionsAction.CONFIGURE.
 */
package com.belretec.messenger.support;

public abstract class ConfigHolder4 {
    public static final ConfigOptions DEFAULT_OPTIONS;

    static {
        OptionsAction optionsAction = OptionsAction.CONFIGURE;
        ConfigOptions configOptions = new ConfigOptions(false);
        optionsAction.invoke(configOptions);
        DEFAULT_OPTIONS = configOptions;
    }
}
