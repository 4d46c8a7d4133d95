/*
 * Supplies a ViewModelProvider factory that ignores the requested class and returns a
 * RetainedViewModel wrapping a new RetainedComponent built on the application's AppComponent.
 */
package com.belretec.messenger.support;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds an activity's RetainedViewModel: a new retained component on the application's
 * singleton component.
 */
public final class ViewModelFactoryHolder implements ViewModelProvider.Factory {
    public final ComponentActivity activity;

    public ViewModelFactoryHolder(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // The application must implement GeneratedComponentOwner and hand back an AppComponent, or
        // these casts throw ClassCastException; it is read when create runs, not when the holder
        // is constructed.
        AppComponent singletonComponent = (AppComponent) ((GeneratedComponentOwner) this.activity.getApplication()).generatedComponent();
        return new RetainedViewModel(new RetainedComponent(singletonComponent));
    }
}
