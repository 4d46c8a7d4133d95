/*
 * Resumption state for SettingsViewModel.loadSettings, holding the view model, a spilled local,
 * the last result and a step label.
 */
package com.belretec.messenger.support;

public final class ContinuationWrapper2
extends Continuation2 {
    public SettingsViewModel spilledViewModel;
    public Object result;
    public int label;
    public final SettingsViewModel outer;

    public ContinuationWrapper2(SettingsViewModel settingsViewModel, Continuation2 completion) {
        super(completion);
        this.outer = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit (0x80000000) of label is set on each resume, before this same wrapper and
        // its stored result go back into loadSettings.
        this.label |= 0x80000000;
        return SettingsViewModel.loadSettings(this.outer, this);
    }
}
