package com.belretec.messenger.support;

/**
 * The component that outlives an activity's configuration changes (kept in a RetainedViewModel):
 * it holds the singleton component, and itself as the retained component the activity
 * components are built with.
 */
public final class RetainedComponent implements GeneratedComponent, ActivityComponentBuilderEntryPoint {
    public final AppComponent singletonComponent;
    public final RetainedComponent retainedComponent;

    public RetainedComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = this;
    }
}
