/*
 * Holder that pairs a UiModel and a SettingKeys, both fixed at construction, with two mutable
 * flags that start false.
 */
package com.belretec.messenger.support;

public final class UiState {
    public final SettingKeys navigator;

    public boolean hasChanged;

    public boolean isActive;
    public final UiModel model;

    public UiState(UiModel model, SettingKeys navigator) {
        this.model = model;
        this.navigator = navigator;
    }
}
