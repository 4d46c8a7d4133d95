/*
 * Adds nothing to androidx's ViewModelProvider: models come from the owner's store, and the
 * factory creates any that are absent.
 */
package com.belretec.messenger.support;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * androidx's ViewModelProvider under the name HiltComponentManager uses.
 */
public final class HandlerHolder extends ViewModelProvider {
    public HandlerHolder(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
