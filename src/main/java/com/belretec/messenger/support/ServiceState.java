/*
 * Lifecycle states of a service, from uninitialized through initialization, or its error, to
 * shutdown.
 */
package com.belretec.messenger.support;

public enum ServiceState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZING_ERROR,
    INITIALIZED,
    SHUTDOWN
}
