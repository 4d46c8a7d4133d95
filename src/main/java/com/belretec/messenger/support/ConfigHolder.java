/*
 * Abstract ModelAdapter subtype whose only member is a shared static ConfigDefaults.
 */
package com.belretec.messenger.support;

public abstract class ConfigHolder extends ModelAdapter {
    public static final ConfigDefaults defaults = new ConfigDefaults(5);
}
