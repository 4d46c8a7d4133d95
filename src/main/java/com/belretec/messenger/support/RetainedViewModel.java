package com.belretec.messenger.support;

import androidx.lifecycle.ViewModel;

/**
 * Keeps an activity's retained component across configuration changes.
 */
public final class RetainedViewModel extends ViewModel {
    public final GeneratedComponent component;

    public RetainedViewModel(GeneratedComponent component) {
        this.component = component;
    }
}
