/*
 * Mutable holder for two SettingKeys values, both null until assigned.
 */
package com.belretec.messenger.support;

public final class ResultPair {
    public SettingKeys first;
    public SettingKeys second;
}
