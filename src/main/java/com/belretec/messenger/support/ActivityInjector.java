package com.belretec.messenger.support;

/**
 * An activity component's injector (HiltActivity.inject resolves it; the activities have no
 * members to inject).
 */
public interface ActivityInjector {
}
