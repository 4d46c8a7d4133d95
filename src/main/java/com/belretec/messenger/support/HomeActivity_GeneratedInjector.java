package com.belretec.messenger.support;

/**
 * HomeActivity's injector in the activity component (Hilt's X_GeneratedInjector;
 * BaseInjectableActivity resolves it; no members are injected).
 */
public interface HomeActivity_GeneratedInjector {
}
