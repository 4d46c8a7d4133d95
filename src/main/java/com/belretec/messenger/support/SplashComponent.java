package com.belretec.messenger.support;

/**
 * The splash screen's injector in the activity component (BaseInjectableActivity resolves it; no
 * members are injected).
 */
public interface SplashComponent {
}
