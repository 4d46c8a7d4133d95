/*
 * View model factory that routes each request by class name. Names in the allowed set go to the
 * scope store factory and every other class goes to the fallback factory, both with and without
 * creation extras.
 */
package com.belretec.messenger.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.Set;

public final class FilteringViewModelFactory implements ViewModelProvider.Factory {
    public final Set<String> allowedNames;
    public final ViewModelProvider.Factory fallbackFactory;
    public final ViewModelProvider.Factory defaultFactory;

    public FilteringViewModelFactory(Set<String> allowedNames, ViewModelProvider.Factory fallbackFactory, ScopeStore scopeStore) {
        this.allowedNames = allowedNames;
        this.fallbackFactory = fallbackFactory;
        this.defaultFactory = scopeStore;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // getName returns the binary name, so a nested class must be listed in the set as e.g.
        // com.example.Outer$Inner, not with a dot.
        String canonicalName = modelClass.getName();
        if (this.allowedNames.contains(canonicalName)) {
            return this.defaultFactory.create(modelClass);
        } else {
            return this.fallbackFactory.create(modelClass);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        String canonicalName = modelClass.getName();
        if (this.allowedNames.contains(canonicalName)) {
            return this.defaultFactory.create(modelClass, extras);
        } else {
            return this.fallbackFactory.create(modelClass, extras);
        }
    }
}
