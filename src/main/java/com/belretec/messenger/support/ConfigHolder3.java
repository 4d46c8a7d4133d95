/*
 * Holds one ConfigData reference, set at construction and never reassigned.
 */
package com.belretec.messenger.support;

public final class ConfigHolder3 {
    public final ConfigData config;

    public ConfigHolder3(ConfigData config) {
        this.config = config;
    }
}
